/*
 * Robolectric tests for the home tabs and feed, the player, home search, the three detail screens,
 * reporting and IntentUtils routing. There is no @Before: each test makes its own Host through
 * open or play, or by hand, and logs in the seeded user when it needs one. Fragments are found by
 * walking fragment managers recursively, and RecyclerViews are measured and laid out by hand at
 * 1080 px wide so that view holders exist for rows to be tapped. The player tests share state
 * through App's list of JingHuaBean, which the home feed or feedToApp fills before PlayActivity
 * reads it. Most started intents are read with next() without being started; host.follow starts
 * one where the next screen itself is tested.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.activitys.ArtDetailActivity;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.HomeSearchActivity;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.activitys.ReportActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.activitys.VideoDetailActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.TitleHeightBean;
import com.seltazo.danque.fragments.HomeJinghuaNewFragment;
import com.seltazo.danque.fragments.HomeNewFragment;
import com.seltazo.danque.fragments.JingHuaPlayFragment;
import com.seltazo.danque.fragments.QiandaoDialog;
import com.seltazo.danque.fragments.SearchMenFragment;
import com.seltazo.danque.views.JifenDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home feed, the player, search, the detail screens, reports and IntentUtils' routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndContentTest {
    /**
     * Null until open, play or the test body creates a Host; the helpers that use it must come
     * after that.
     */
    private Host host;

    /** Fresh server, the seeded user logged in, the screen started. */
    private <T extends Activity> T open(boolean login, Class<T> cls, String extras) throws Exception {
        // A new Host for each call, so one test can open several screens, each against its own
        // Host.
        host = new Host();
        if (login) host.login("13800000001", "123456");
        T a = host.start(Host.intent(cls, extras));
        // 1500 ms lets the first screen's requests and their answers finish.
        host.run(1500);
        return a;
    }

    /** The next activity the app asked for, without starting it. */
    private static Intent next() {
        // Removes the intent from the queue; null when the app started nothing.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private JsonObject dyn(int id) throws Exception {
        // The server's current view of a post, read to check side effects such as watchNum, isLike
        // or isFollow.
        return host.data("home/dynamic/dynamic_info?dynamicId=" + id).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> in, Class<T> cls) {
        for (Fragment f : in) {
            if (cls.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static <T extends Fragment> T find(Activity a, Class<T> cls) {
        // The cast throws for a screen that is not a FragmentActivity.
        return find(((FragmentActivity) a).getSupportFragmentManager().getFragments(), cls);
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView r = f.getView().findViewById(id);
        // An exact 1080 × 4000 px size makes the list bind holders for every row that fits in 4000
        // px; tests call this again after scrolling or after the data changes, before they look up
        // a holder.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects every TextView, including subclasses such as EditText, in pre-order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Taps a view; the looper runs first so ButterKnife's one-click-per-frame guard is clear. */
    private void tap(View v) {
        host.run(100);
        // The assertion fails when the view has no click listener, since performClick then returns
        // false.
        assertTrue(v.performClick());
        host.run(800);
    }

    /** Types into the latest input dialog and presses its send button. */
    private void send(String text) {
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(800);
    }

    /**
     * Returns the first view of that type in pre-order, or null.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void homeTabsFeedSearchWriteAndTitlePadding() throws Exception {
        MainActivity main = open(true, MainActivity.class, "");
        HomeNewFragment home = find(main, HomeNewFragment.class);
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // The tab names are read from each tab's custom view; the second tab is "健康".
        assertEquals("健康", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.acti_tv_tabname)).getText().toString());
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        HomeJinghuaNewFragment feed = find(home.getChildFragmentManager().getFragments(), HomeJinghuaNewFragment.class);
        // The feed tab is laid out so its rows can be searched for a seeded post's text.
        assertTrue(texts(list(feed, R.id.recyclerView)).contains("今天配速6分，天气很好！"));

        // Two posted heights with different expected paddings, 50 giving 35 and 20 giving 20, pin
        // down how the home screen turns the bar height into tab_layout's top padding.
        EventBus.getDefault().post(new TitleHeightBean(50, 0));
        assertEquals(35, home.getView().findViewById(R.id.tab_layout).getPaddingTop());
        EventBus.getDefault().post(new TitleHeightBean(20, 0));
        assertEquals(20, home.getView().findViewById(R.id.tab_layout).getPaddingTop());

        tap(home.getView().findViewById(R.id.search_icon));
        Intent search = next();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search opens on its third tab, position 2.
        assertEquals(2, search.getIntExtra("search_tab_position", 0));
        tap(home.getView().findViewById(R.id.iv_shequ_wirte));
        assertEquals(CreateDongTaiActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homeShowsPointsAndSignInOnlyWhenTheServerSaysSo() throws Exception {
        MainActivity main = open(true, MainActivity.class, "");
        HomeNewFragment home = find(main, HomeNewFragment.class);
        // For a logged-in user the server's answers make the home fragment add both dialogs as
        // child fragments.
        assertNotNull(find(home.getChildFragmentManager().getFragments(), JifenDialog.class));
        assertNotNull(find(home.getChildFragmentManager().getFragments(), QiandaoDialog.class));
        // A guest gets no points and no sign-in prompt.
        main = open(false, MainActivity.class, "");
        home = find(main, HomeNewFragment.class);
        assertNull(find(home.getChildFragmentManager().getFragments(), JifenDialog.class));
        assertNull(find(home.getChildFragmentManager().getFragments(), QiandaoDialog.class));
    }

    @Test
    public void feedItemOpensPlayAndAdvertOpensWeb() throws Exception {
        MainActivity main = open(true, MainActivity.class, "");
        HomeJinghuaNewFragment feed = find(find(main, HomeNewFragment.class).getChildFragmentManager().getFragments(), HomeJinghuaNewFragment.class);
        RecyclerView rv = list(feed, R.id.recyclerView);
        // The adapter's size is read before tapping, to be compared with the list handed to the
        // player.
        int n = rv.getAdapter().getItemCount();
        tap(rv.findViewHolderForAdapterPosition(2).itemView);
        Intent play = next();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("POS", -1));
        // Row 2 of the feed is post 3; POS carries the row and ID the post.
        assertEquals(3, play.getIntExtra("ID", 0));
        // The feed hands its whole page to App, the advert included, before the player opens.
        assertEquals(n, App.getInstance().getJingHuaBeanArrayList().size());
        // The page ends with the server's advert, which opens its link in the web screen.
        JingHuaBean last = App.getInstance().getJingHuaBeanArrayList().get(n - 1);
        assertTrue(last.isAdvert());
        // Scrolling alone does not bind the last row; the list call right after lays it out again
        // so its holder exists.
        rv.scrollToPosition(n - 1);
        list(feed, R.id.recyclerView);
        tap(rv.findViewHolderForAdapterPosition(n - 1).itemView);
        Intent web = next();
        assertEquals(WebUrlNewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(last.getUrl(), web.getStringExtra("WEB_URL"));
    }

    /** Fills App's list from the server's first feed page of tab 1, as the home feed does before opening the player. */
    private void feedToApp(int keep) throws Exception {
        // Reads the same first page the feed asks for, tab 1 from page 0, directly from the
        // server.
        JsonObject page = host.data("home/dynamic/home_page?pageId=0&tabId=1&searchText=&type=0").getAsJsonObject();
        ArrayList<JingHuaBean> l = new ArrayList<>();
        // Keeps the first `keep` items in server order; e.g. with keep 2 the list holds posts 1
        // and 2 only.
        for (JsonElement e : page.getAsJsonArray("list")) if (l.size() < keep) l.add(new Gson().fromJson(e, JingHuaBean.class));
        App.getInstance().setJingHuaBeanArrayList(l);
    }

    /**
     * Starts each player test from a new Host with the seeded user logged in and App's list
     * already filled.
     */
    private PlayActivity play(int keep, String extras) throws Exception {
        host = new Host();
        host.login("13800000001", "123456");
        feedToApp(keep);
        PlayActivity a = host.start(Host.intent(PlayActivity.class, extras));
        host.run(1000);
        return a;
    }

    /**
     * Picks the page fragment whose "position" argument matches the pager's current item; null
     * until that page has been created.
     */
    private static JingHuaPlayFragment page(PlayActivity a) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof JingHuaPlayFragment && f.getArguments().getInt("position") == vp.getCurrentItem()) return (JingHuaPlayFragment) f;
        }
        return null;
    }

    @Test
    public void playCountsLikesCollectsFollowsReportsAndOpensAuthor() throws Exception {
        PlayActivity a = play(10, "--ei POS 0 --ei TAB_ID 1 --ei ID 1 --ez IS_SEARCH false --ez IS_LOAD true --ei TYPE 1");
        // Opening on post 1 adds one view for it on the server; 51 is that count afterwards.
        assertEquals(51, dyn(1).get("watchNum").getAsInt());
        ViewPager vp = a.findViewById(R.id.viewPager);
        vp.setCurrentItem(1);
        host.run(800);
        // Swiping to page 1 counts a view for post 2 as well.
        assertEquals(58, dyn(2).get("watchNum").getAsInt());
        vp.setCurrentItem(0);
        host.run(500);
        View v = page(a).getView();
        tap(v.findViewById(R.id.praiseTextView));
        // The like shows at once as 13 on the button and as isLike 1 on the server.
        assertEquals("13", ((TextView) v.findViewById(R.id.praiseTextView)).getText().toString());
        assertEquals(1, dyn(1).get("isLike").getAsInt());
        tap(v.findViewById(R.id.likeTextView));
        assertEquals(1, dyn(1).get("isCollection").getAsInt());
        int follows = dyn(1).get("isFollow").getAsInt();
        tap(v.findViewById(R.id.attentionImageView));
        // Each tap on the follow icon flips the follow state, whatever it was at the start, so two
        // taps restore it.
        assertEquals(1 - follows, dyn(1).get("isFollow").getAsInt());
        tap(v.findViewById(R.id.attentionImageView));
        assertEquals(follows, dyn(1).get("isFollow").getAsInt());
        tap(v.findViewById(R.id.shareTextView));
        assertNotNull(ShadowDialog.getLatestDialog());
        tap(v.findViewById(R.id.jbTextView));
        Intent report = next();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the post's id as REPORTINFOID.
        assertEquals(1, report.getIntExtra("REPORTINFOID", 0));
        tap(v.findViewById(R.id.headImageView));
        Intent user = next();
        assertEquals(UserDelActivity.class.getName(), user.getComponent().getClassName());
        // The avatar opens the post's author, user 2.
        assertEquals(2, user.getIntExtra("USER_ID", 0));
    }

    @Test
    public void playCommentsListAddReplyLikeAndDelete() throws Exception {
        PlayActivity a = play(10, "--ei POS 0 --ei TAB_ID 1 --ei ID 1 --ez IS_LOAD true --ei TYPE 1");
        View v = page(a).getView();
        tap(v.findViewById(R.id.commentTextView));
        RecyclerView rv = list(page(a), R.id.commentRecyclerView);
        // Post 1 starts with two seeded comments.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("配速很稳，加油！"));
        tap(v.findViewById(R.id.tv_content_comment));
        // An empty comment is refused with a toast and adds no row.
        send("");
        assertEquals("请输入内容", Host.toast());
        send("写得真好");
        assertEquals(3, rv.getAdapter().getItemCount());
        // The comment button's count follows the new total of 3.
        assertEquals("3", ((TextView) v.findViewById(R.id.commentTextView)).getText().toString());
        list(page(a), R.id.commentRecyclerView);
        // Tapping a comment row opens a reply dialog for that comment.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        send("谢谢");
        assertEquals(4, rv.getAdapter().getItemCount());
        JsonArray cs = host.data("common/comment/page?infoId=1&type=3&id=1&location=0").getAsJsonArray();
        // The server's first page of comments agrees with the list: two seeded, one new, one
        // reply.
        assertEquals(4, cs.size());
        list(page(a), R.id.commentRecyclerView);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dianzan));
        // The like on row 0 raises likeNum to 1 on the server for the comment the test expects to
        // be first in that listing.
        assertEquals(1, host.data("common/comment/page?infoId=1&type=3&id=1&location=1").getAsJsonArray().get(0).getAsJsonObject().get("likeNum").getAsInt());
        // Long-press on my own comment, then 删除.
        list(page(a), R.id.commentRecyclerView);
        rv.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        host.run(200);
        // Index 3 is the fourth entry of the menu.
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        host.run(800);
        assertEquals("删除成功", Host.toast());
        assertEquals(3, rv.getAdapter().getItemCount());
        // The server loses the comment too, not only the list.
        assertEquals(3, host.data("common/comment/page?infoId=1&type=3&id=1&location=0").getAsJsonArray().size());
    }

    @Test
    public void playLoadsMoreAtTheEndAndTakesEitherAdvertUrlSpelling() throws Exception {
        // POS 1 is the last of the two kept posts, so with IS_LOAD the player fetches the next
        // page; INRO_URL is one of the two spellings the player accepts for the advert link.
        PlayActivity a = play(2, "--ei POS 1 --ei TAB_ID 1 --ei ID 2 --ez IS_LOAD true --ei TYPE 1 --es INRO_URL http://ad.example/x");
        ViewPager vp = a.findViewById(R.id.viewPager);
        // The two kept posts plus the six that were fetched make eight pages.
        assertEquals(8, vp.getAdapter().getCount());
        // The fetched items are added after the kept ones, so index 2 is post 3.
        assertEquals(3, App.getInstance().getJingHuaBeanArrayList().get(2).getId());
        assertEquals(View.VISIBLE, page(a).getView().findViewById(R.id.tv_ad_detail).getVisibility());
        // Without IS_LOAD or TAB_ID nothing more is fetched, and the INFO_URL spelling is taken as
        // the link.
        a = play(2, "--ei POS 1 --ei ID 2 --es INFO_URL http://ad.example/y");
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The link from the extra is stored on the current post in App's list.
        assertEquals("http://ad.example/y", App.getInstance().getJingHuaBeanArrayList().get(1).getInfoUrl());
    }

    @Test
    public void playPastTheLastPostOfATwoPageFeedShowsEachPostOnce() throws Exception {
        host = new Host();
        host.login("13800000001", "123456");
        // Twelve more videos give tab 1 a second page; the first shows ten posts and an advert.
        for (int i = 1; i <= 12; i++) host.call("POST", "home/dynamic/publish", "content=第" + i + "条&video=http://v.example/" + i + ".mp4");
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.run(1500);
        RecyclerView rv = list(find(find(main, HomeNewFragment.class).getChildFragmentManager().getFragments(), HomeJinghuaNewFragment.class), R.id.recyclerView);
        // Ten posts and the advert make eleven rows.
        assertEquals(11, rv.getAdapter().getItemCount());
        tap(rv.findViewHolderForAdapterPosition(9).itemView);
        // Row 9 is the last post before the advert.
        PlayActivity a = (PlayActivity) host.follow();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(10);
        host.run(1000);
        List<Integer> ids = new ArrayList<>();
        // Advert ids are skipped and repeated ids are counted once.
        for (JingHuaBean b : App.getInstance().getJingHuaBeanArrayList()) if (!b.isAdvert() && !ids.contains(b.getId())) ids.add(b.getId());
        // 21 pages holding 20 distinct posts, with one page for the advert, means no post appears
        // twice.
        assertEquals(21, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(20, ids.size());
    }

    @Test
    public void searchHotTagsHistoryFeedAndUsers() throws Exception {
        // The search screen opens on tab 2, as the home search icon asks.
        HomeSearchActivity a = open(true, HomeSearchActivity.class, "--ei search_tab_position 2");
        ViewGroup hot = a.findViewById(R.id.flow_hot);
        assertTrue(texts(hot).contains("跑步"));
        EditText et = a.findViewById(R.id.et_content);
        et.setText("");
        // Clearing the box toasts and brings the history back.
        assertEquals("请输入内容", Host.toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history).getVisibility());
        et.setText("跑");
        host.run(1500);
        // Typing a word shows the results without pressing the search key.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_result).getVisibility());
        // Typing searches at once; the search key keeps the word in the history.
        assertEquals("", SPUtil.getString(a, "search", "search_key", ""));
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history is kept in preferences as a JSON array of words.
        assertEquals("[\"跑\"]", SPUtil.getString(a, "search", "search_key", ""));
        RecyclerView feed = list(find(a, HomeJinghuaNewFragment.class), R.id.recyclerView);
        // The expected count is the server's own answer for the same search, so it follows the
        // seed.
        int found = host.data("search/global/dynamic?text=%E8%B7%91&pageId=0").getAsJsonObject().getAsJsonArray("list").size();
        assertTrue(found > 0);
        assertEquals(found, feed.getAdapter().getItemCount());
        // The users tab searches the same text.
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        host.run(1500);
        SearchMenFragment men = find(a, SearchMenFragment.class);
        RecyclerView users = list(men, R.id.recycle);
        assertTrue(texts(users).contains("跑者小李"));
        int was = host.data("common/user/user_info?userId=4").getAsJsonObject().get("isFollow").getAsInt();
        tap(users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_action));
        // The follow button flips user 4's follow state, whatever it was before.
        assertEquals(1 - was, host.data("common/user/user_info?userId=4").getAsJsonObject().get("isFollow").getAsInt());
        tap(users.findViewHolderForAdapterPosition(0).itemView);
        Intent user = next();
        assertEquals(UserDelActivity.class.getName(), user.getComponent().getClassName());
        // Tapping the row itself opens that user's page.
        assertEquals(4, user.getIntExtra("USER_ID", 0));
        // A tag fills the box; the history is cleared on request.
        et.setText("");
        // Clearing the box brings back the history tags the next lines click.
        host.run(200);
        ((ViewGroup) a.findViewById(R.id.flow_history)).getChildAt(0).performClick();
        assertEquals("跑", et.getText().toString());
        tap(a.findViewById(R.id.iv_del));
        // The delete icon clears both the stored history and the tags on screen.
        assertEquals("", SPUtil.getString(a, "search", "search_key", ""));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.flow_history)).getChildCount());
    }

    @Test
    public void detailScreensShowTheirItemAndTakeCommentsAndCollects() throws Exception {
        // The video detail screen reads its ID as a String.
        VideoDetailActivity video = open(true, VideoDetailActivity.class, "--es ID 1");
        assertEquals("晨跑5公里打卡", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Host.texts(video).contains("配速很稳，加油！"));
        tap(video.findViewById(R.id.tv_comment));
        send("视频不错");
        assertTrue(Host.texts(video).contains("视频不错"));
        tap(video.findViewById(R.id.tv_like));
        // A like on the video is stored on post 1, so the video detail and the player share the
        // same post.
        assertEquals(1, dyn(1).get("isLike").getAsInt());
        relatedAndShare(video, R.id.tv_share, "三分钟学会平板支撑", VideoDetailActivity.class, "3");

        // The information screen reads its ID as an int.
        ZixunDetailActivity zixun = host.start(Host.intent(ZixunDetailActivity.class, "--ei ID 1"));
        host.run(1000);
        assertEquals("春季养肝的五个小习惯", ((TextView) zixun.findViewById(R.id.tv_title)).getText().toString());
        String info = "home/information/v2/info?id=1&classificationId=0";
        int had = host.data(info).getAsJsonObject().get("isCollection").getAsInt();
        tap(zixun.findViewById(R.id.cb_shouCang));
        // The collect box flips isCollection, whatever it was before.
        assertEquals(1 - had, host.data(info).getAsJsonObject().get("isCollection").getAsInt());
        assertTrue(Host.texts(zixun).contains("早睡这条太难了哈哈"));
        // The comment rows have their own tv_content: the input is the one in the bottom bar.
        tap(((View) zixun.findViewById(R.id.cb_shouCang).getParent()).findViewById(R.id.tv_content));
        send("写得好");
        assertTrue(Host.texts(zixun).contains("写得好"));
        // The related item is passed as Integer 2, matching the int extra this screen reads.
        relatedAndShare(zixun, R.id.iv_fengXiang, "一碗杂粮粥，稳住一上午血糖", ZixunDetailActivity.class, 2);
        // A share that went through is counted.
        LocalBroadcastManager.getInstance(zixun).sendBroadcast(new Intent("ACTION_WX_SHARE"));
        host.run(500);
        // One forward is counted for item 1.
        assertEquals(1, host.data(info).getAsJsonObject().get("forwardNum").getAsInt());

        ArtDetailActivity art = host.start(Host.intent(ArtDetailActivity.class, "--ei ID 2"));
        host.run(1000);
        assertEquals("一碗杂粮粥，稳住一上午血糖", ((TextView) art.findViewById(R.id.tv_title)).getText().toString());
        tap(art.findViewById(R.id.tv_shoucang));
        // The button's label changes once the article is collected.
        assertEquals("已收藏", ((TextView) art.findViewById(R.id.tv_shoucang)).getText().toString());
        tap(art.findViewById(R.id.tv_pinglun));
        send("学到了");
        // A new comment shows with the commenter's name before a full-width colon.
        assertTrue(Host.texts(art).contains("蛋雀小王：学到了"));
        relatedAndShare(art, R.id.tv_share, "减脂期怎么吃主食", ArtDetailActivity.class, "5");
        // For the article, opening the share board already counted one forward, without any
        // broadcast.
        assertEquals(1, host.data("app/ad_article/index?id=2").getAsJsonObject().get("forwardNum").getAsInt());
    }

    /** The first related row opens that item's screen with its ID; share shows the share board. */
    private void relatedAndShare(Activity a, int share, String title, Class<?> screen, Object id) {
        // The first child of ll_related must be a TextView or the cast throws.
        TextView first = (TextView) ((ViewGroup) a.findViewById(R.id.ll_related)).getChildAt(0);
        assertEquals(title, first.getText().toString());
        tap(first);
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // id is an Object, so assertEquals checks its type too: "3" passes only for a String extra
        // and 2 only for an Integer.
        assertEquals(id, i.getExtras().get("ID"));
        tap(a.findViewById(share));
        // The share board is an AlertDialog titled "分享到".
        assertEquals("分享到", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void reportLoadsReasonsAndSubmits() throws Exception {
        ReportActivity a = open(true, ReportActivity.class, "--ei REPORTINFOID 1 --ei REPORTSOURCE 3");
        // The report reasons live in the RefreshRecyclerView's inner list, laid out by hand like
        // list() does.
        RecyclerView rv = ((com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView) a.findViewById(R.id.refreshLayout)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        // Six reasons come from the server.
        assertEquals(6, rv.getAdapter().getItemCount());
        tap(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title));
        ((EditText) a.findViewById(R.id.et_content)).setText("标题党");
        // The counter shows characters typed out of 100; the three-character text gives "3/100".
        assertEquals("3/100", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        tap(a.findViewById(R.id.tv_publish));
        assertEquals("已提交举报信息", Host.toast());
        // A successful report closes the screen.
        assertTrue(a.isFinishing());
    }

    /**
     * Runs one jump, then checks the next intent's screen and one extra, comparing the value's
     * type as well.
     */
    private static void route(Runnable jump, Class<?> screen, String key, Object value) {
        jump.run();
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getExtras().get(key));
    }

    @Test
    public void intentUtilsRoutesEveryCodeWithTheExtrasItsScreenReads() throws Exception {
        host = new Host();
        // The application context, whose started activities the shadow records for next().
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Each row holds a code, the screen it should open and the expected ID extra; a null third
        // column means the code opens a user page with USER_ID instead.
        Object[][] codes = {{3010, VideoDetailActivity.class, "5"}, {3020, ZixunDetailActivity.class, 5}, {3030, com.seltazo.danque.activitys.DongTaiDetailActivity.class, "5"},
                {4001, UserDelActivity.class, null}, {4002, PlayActivity.class, 5}, {4003, PlayActivity.class, 5}, {4005, com.seltazo.danque.activitys.SheQuWendaDetailActivity.class, "5"},
                {4008, com.seltazo.danque.activitys.DongTaiDetailActivity.class, "5"}, {4011, com.seltazo.danque.activitys.ShePLDetailActivity.class, "5"},
                {4017, com.seltazo.danque.activitys.AnswerActivity.class, "5"}};
        for (Object[] k : codes) {
            // Every code is called with 5 as its first id argument, so each expected ID or USER_ID
            // is 5, as a String or an Integer as that screen reads it.
            route(() -> com.seltazo.danque.utils.IntentUtils.jumpTo(c, (Integer) k[0], 5, 7, 0, ""), (Class<?>) k[1], k[2] == null ? "USER_ID" : "ID", k[2] == null ? 5 : k[2]);
        }
        com.seltazo.danque.utils.IntentUtils.jumpTo(c, 5000, 5, 7, 0, "");
        // An unknown code starts nothing.
        assertNull(next());
        Gson g = new Gson();
        // Gson's fromJson accepts these unquoted names because it parses leniently.
        com.seltazo.danque.beans.InteractionBean.ListData d8 = g.fromJson("{type:8,id:3,infoId:4,detailId:6,operationUserId:2}", com.seltazo.danque.beans.InteractionBean.ListData.class);
        route(() -> com.seltazo.danque.utils.IntentUtils.jumpTo(c, d8, 0, null), ZixunDetailActivity.class, "ID", 3);
        // For type 8, jumpTo opens the item by id 3 while jumpToTZ uses infoId 4.
        route(() -> com.seltazo.danque.utils.IntentUtils.jumpToTZ(c, d8, 0), ZixunDetailActivity.class, "ID", 4);
        com.seltazo.danque.beans.InteractionBean.ListData d9 = g.fromJson("{type:9,id:3,infoId:4}", com.seltazo.danque.beans.InteractionBean.ListData.class);
        route(() -> com.seltazo.danque.utils.IntentUtils.jumpTo(c, d9, 0, null), VideoDetailActivity.class, "ID", "3");
        // Type 9 routes to the video screen with String ids: id for jumpTo, infoId for jumpToTZ.
        route(() -> com.seltazo.danque.utils.IntentUtils.jumpToTZ(c, d9, 0), VideoDetailActivity.class, "ID", "4");
        com.seltazo.danque.beans.InteractionBean.ListData d1 = g.fromJson("{type:1,operationUserId:2}", com.seltazo.danque.beans.InteractionBean.ListData.class);
        // Type 1 opens the operating user's page.
        route(() -> com.seltazo.danque.utils.IntentUtils.jumpTo(c, d1, 0, null), UserDelActivity.class, "USER_ID", 2);
        // Opening a shared item from the player: the ID reaches PlayActivity, which loads it alone.
        host.login("13800000001", "123456");
        // An empty list means the player has nothing from a feed and must load the post by its ID.
        App.getInstance().setJingHuaBeanArrayList(new ArrayList<>());
        com.seltazo.danque.utils.IntentUtils.jumpTo(c, 4002, 3, 0, 0, "");
        PlayActivity p = (PlayActivity) host.follow();
        host.run(1000);
        assertEquals(3, App.getInstance().getJingHuaBeanArrayList().get(0).getId());
        // The player then shows only that post: one page, post 3.
        assertEquals(1, ((ViewPager) p.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
