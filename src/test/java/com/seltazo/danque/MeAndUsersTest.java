/*
 * Drives the profile, user-page, follow, collection, block and history screens under Robolectric
 * through one shared Host. Each test logs in, starts an activity, clicks views and gives the
 * looper time with host.run, then checks both the text on screen and the server's state read back
 * through host.call. Helpers act as other users by swapping the stored token, create extra mutual
 * followers so lists pass one ten-row page, and lay lists out so their rows exist. next() pops the
 * application's pending started intent, so each check of what opened must follow its own click
 * before anything else starts an activity.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltazo.danque.activitys.*;
import com.seltazo.danque.beans.JingHuaBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** The me tab, other users' pages, follows, collections and history, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeAndUsersTest {
    /**
     * Created afresh for each test in setUp; every helper goes through it.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Every test runs as this login, so the isFollow and followNum values that userInfo reads
        // back are as this user sees them.
        host.login("13800000001", "123456");
    }

    private JsonObject userInfo(int id) throws Exception {
        // Posts a form body and keeps only the response's "data" object, where isFollow and
        // followNum are read.
        return host.call("POST", "common/user/user_info", "userId=" + id).getAsJsonObject("data");
    }

    /** Calls the server as the user of the token, then puts the stored token back. */
    private JsonObject as(String token, String path, String form) throws Exception {
        // Keeps the current token so the finally block can restore it even when the call throws;
        // otherwise later calls in the same test would run as the other user.
        String mine = SPUtil.getString(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", "");
        SPUtil.save(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", token);
        try {
            return host.call("POST", path, form);
        } finally {
            SPUtil.save(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", mine);
        }
    }

    /** A token of the phone's user, signed in by SMS code (a new user when the phone is new). */
    private String signIn(String phone) throws Exception {
        // A code is requested first so the server has one for lastSmsCode to hand back;
        // verification takes a JSON body and answers the token as the "data" string.
        host.call("POST", "auth/login/send_msg_code", "phone=" + phone);
        return host.call("POST", "auth/login/verify_msg_code", "{\"phone\":\"" + phone + "\",\"msgCode\":\"" + host.server.lastSmsCode(phone) + "\"}").get("data").getAsString();
    }

    /** Ten new users who follow the seeded user and whom it follows back: its lists get a second page. */
    private void crowd() throws Exception {
        // The suffixes 10 to 19 give ten distinct new phones; each new user follows user 1 under
        // its own token.
        for (int i = 10; i < 20; i++) {
            String t = signIn("139000000" + i);
            as(t, "common/follow/focus", "byUserId=1");
            // The new user's id comes from my/my_info under its own token, then the logged-in user
            // follows that id, so every pair is mutual and the first list page of ten rows is
            // followed by a second.
            host.call("POST", "common/follow/focus", "byUserId=" + as(t, "my/my_info", null).getAsJsonObject("data").get("id").getAsInt());
        }
    }

    /** My fans, friends and follows lists, with the crowd of users seeded. */
    private MineFriendListActivity friendLists() throws Exception {
        crowd();
        // USER_ID is passed as an int extra, the same key the me tab puts on this screen.
        MineFriendListActivity f = host.start(Host.intent(MineFriendListActivity.class, "--ei USER_ID 1"));
        host.run(800);
        return f;
    }

    /** Taps the tab and answers the page that it shows. */
    private View showTab(MineFriendListActivity f, int tab) {
        // The tab layout's first child holds one view per tab, so the tab index picks the child to
        // click.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) f.findViewById(R.id.tabsLayout)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        host.run(500);
        // Relies on the fragment manager listing the pages in tab order.
        return f.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** Pulls the list up past its end and lets the next page arrive. */
    private void loadMore(View refresh, RecyclerView rv) {
        // Laying the list out first gives the refresh layout content to scroll; a nested scroll of
        // 50 px past the end then asks for the next page, and the 2500 ms run lets it load.
        row(rv, 0);
        ((SmartRefreshLayout) refresh).onNestedScroll(rv, 0, 0, 0, 50);
        host.run(2500);
    }

    private void refresh(View refresh) {
        ((SmartRefreshLayout) refresh).autoRefresh();
        host.run(2500);
    }

    private View rowNamed(RecyclerView rv, String name) {
        // Lays out the list so every row is bound; findViewByPosition answers null for a row that
        // is not laid out.
        row(rv, 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.getLayoutManager().findViewByPosition(i);
            if (name.equals(text(v, R.id.tv_title))) return v;
        }
        // Fails with the wanted name when no row's tv_title matches it exactly.
        throw new AssertionError("no row " + name);
    }

    private static Intent next() {
        // Each call consumes the intent it returns, and it answers null when nothing was started
        // since the last call.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent assertOpens(Class<?> cls) {
        Intent i = next();
        assertNotNull("nothing opened, expected " + cls.getSimpleName(), i);
        // Only the target class is compared, not the extras; callers check extras on the returned
        // intent.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so any view of the activity is found.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Confirms the latest dialog, as the user taps its positive button. */
    private void confirm() {
        // The dialog may be a platform or a support AlertDialog; both expose getButton, so the
        // branch only picks the type to cast to.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        host.run(800);
    }

    private View row(RecyclerView rv, int pos) {
        // A fixed 1080 by 20000 px layout is tall enough to bind every row of these lists; the
        // result is null when pos is past the adapter's end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private Activity meTab() {
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.run(1000);
        // Switching to the me tab loads the profile shown in tv_nickname.
        host.click(main, R.id.rb_me);
        host.run(800);
        // Discards any intent left pending by starting the screen or switching tabs, so the first
        // assertOpens below sees only its own click.
        next();
        return main;
    }

    @Test
    public void meTabShowsProfileAndOpensEveryEntry() throws Exception {
        Activity main = meTab();
        assertEquals("蛋雀小王", text(main, R.id.tv_nickname));
        // Each entry pairs a clickable view id with the activity its click must start.
        Object[][] entries = {{R.id.rl_wenda, QuestionActivity.class}, {R.id.tv_nav_right, QianDaoActivity.class},
                {R.id.riv_head, PersionnalInfoActivity.class}, {R.id.iv_setting, SystemSettingActivity.class},
                {R.id.layout_friend, MineFriendListActivity.class}, {R.id.layout_coll, MineCollActivity.class},
                {R.id.layout_zan, MineCollActivity.class}, {R.id.layout_publish, MineCollActivity.class},
                {R.id.rl_his, MineCollActivity.class}, {R.id.layout_jifen, TixianActivity.class},
                {R.id.rl_dongtai, CreateDongTaiActivity.class}, {R.id.rl_jf, JifenActivity.class},
                {R.id.rl_help, SystemHelpActivity.class}, {R.id.rl_about, AboutUsActivity.class}, {R.id.rl_fankui, FanKuiActivity.class}};
        // Counts MineCollActivity openings per JUPMP_TYPE: type t lands in slot t - 1, so four
        // entries carrying types 1, 2, 3 and 4 give {1, 1, 1, 1}, and a missing extra (0) would
        // index -1 and throw.
        int[] types = new int[4];
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            host.run(100);
            Intent i = assertOpens((Class<?>) e[1]);
            if (e[1] == MineCollActivity.class) types[i.getIntExtra("JUPMP_TYPE", 0) - 1]++;
            if (e[1] == MineFriendListActivity.class) assertEquals(1, i.getIntExtra("USER_ID", 0));
        }
        assertArrayEquals(new int[]{1, 1, 1, 1}, types);
    }

    @Test
    public void meTabRefreshesOnBroadcastsAndAsksForLoginWithoutToken() throws Exception {
        Activity main = meTab();
        // The name is changed on the server first; only the broadcast below makes the tab reload
        // and show it.
        host.call("POST", "my/update_user", "{\"nickName\":\"新名字\"}");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_HEAD_MINE"));
        host.run(800);
        assertEquals("新名字", text(main, R.id.tv_nickname));
        // Logged out: going back to the tab asks for the login screen with CODE 110.
        SPUtil.save(main, "apptoken", "apptoken_key", "");
        // Leaving the tab and coming back makes it check the token again; with an empty token it
        // starts LoginActivity.
        host.click(main, R.id.rb_home);
        host.click(main, R.id.rb_me);
        Intent login110 = assertOpens(LoginActivity.class);
        assertEquals(110, login110.getIntExtra("CODE", 0));
        // Logged out, the nickname falls back to the placeholder text.
        assertEquals("昵称", text(main, R.id.tv_nickname));
        // Logging in there (CODE 110: no new main screen) refreshes the tab on ACTION_LONGIN_SUCCEE.
        Activity login = host.start(login110);
        host.loginByCode(login, "13800000001");
        // With CODE 110 the login screen finishes itself and starts nothing else, so the main
        // screen's tab must refresh by broadcast.
        assertTrue(login.isFinishing());
        assertNull(next());
        assertEquals("新名字", text(main, R.id.tv_nickname));
    }

    @Test
    public void userPageFollowsAfterConfirmThenMessages() throws Exception {
        UserDelActivity a = host.start(Host.intent(UserDelActivity.class, "--ei USER_ID 4"));
        host.run(800);
        assertEquals("跑者小李", text(a, R.id.tv_nickname));
        // User 4 starts unfollowed by the logged-in user.
        assertEquals("+ 关注", text(a, R.id.tv_guanzhu));
        // Messaging before following is refused with a toast and opens nothing.
        host.click(a, R.id.tv_sixin);
        assertEquals("关注后才可以私信", Host.toast());
        assertNull(next());
        host.click(a, R.id.tv_guanzhu);
        // Following needs the confirm dialog; the label and the server's isFollow change only
        // after it.
        confirm();
        assertEquals("已关注", text(a, R.id.tv_guanzhu));
        assertEquals(1, userInfo(4).get("isFollow").getAsInt());
        host.click(a, R.id.tv_sixin);
        Intent chat = assertOpens(ChatActivity.class);
        assertNotNull(chat.getSerializableExtra("CHAT_INFO"));
        // A second click on the same button unfollows, again only after confirming.
        host.click(a, R.id.tv_guanzhu);
        confirm();
        assertEquals("+ 关注", text(a, R.id.tv_guanzhu));
        assertEquals(0, userInfo(4).get("isFollow").getAsInt());
        // Both counters open lists for the shown user, each carrying its id as USER_ID.
        host.click(a, R.id.layout_friend1);
        assertEquals(4, assertOpens(TheyGuanZhuActivity.class).getIntExtra("USER_ID", 0));
        host.click(a, R.id.layout_publish);
        assertEquals(4, assertOpens(TheyFansActivity.class).getIntExtra("USER_ID", 0));
    }

    @Test
    public void userPageFeedPagesRefreshesSharesBlocksAndRecommends() throws Exception {
        // 健身达人阿杰 posts ten more, so their feed has a second page (newest first).
        String t2 = signIn("13800000002");
        // User 2 then has eleven posts: the first page shows ten and loading more adds the
        // eleventh, oldest one at row 10.
        for (int i = 1; i <= 10; i++) as(t2, "home/dynamic/publish", "content=第" + i + "条");
        UserDelActivity a = host.start(Host.intent(UserDelActivity.class, "--ei USER_ID 2"));
        host.run(800);
        RecyclerView feed = a.findViewById(R.id.recyclerView);
        View refresh = a.findViewById(R.id.mRefreshLayout);
        assertEquals(10, feed.getAdapter().getItemCount());
        loadMore(refresh, feed);
        assertEquals(11, feed.getAdapter().getItemCount());
        View first = row(feed, 0);
        // The like count is read as text, so one tap must turn, for example, "5" into "6".
        String likes = text(first, R.id.tv_dianzan);
        first.findViewById(R.id.tv_dianzan).performClick();
        host.run(800);
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(row(feed, 0), R.id.tv_dianzan));
        // Row 0 is a newly published text post and opens the web screen; row 10 is the older post
        // with ID 1 and opens the player.
        row(feed, 0).performClick();
        assertOpens(WebUrlNewActivity.class);
        row(feed, 10).performClick();
        assertEquals(1, assertOpens(PlayActivity.class).getIntExtra("ID", 0));
        // Marking a post not interested removes its row at once: 11 rows become 10.
        row(feed, 0).findViewById(R.id.tv_no_like).performClick();
        host.run(800);
        assertEquals("已屏蔽该精华", Host.toast());
        assertEquals(10, feed.getAdapter().getItemCount());
        // Refreshing loads the first page again, without the post marked "not interested".
        refresh(refresh);
        assertEquals(10, feed.getAdapter().getItemCount());
        // The newest post, 第10条, was hidden, so the reloaded first page starts at 第9条.
        assertEquals("第9条", text(row(feed, 0), R.id.tv_name));
        // The more menu: share to WeChat, then block the author.
        View r0 = row(feed, 0);
        r0.findViewById(R.id.iv_more).performClick();
        // The more button reveals that row's rl_more menu.
        assertEquals(View.VISIBLE, r0.findViewById(R.id.rl_more).getVisibility());
        r0.findViewById(R.id.tv_share).performClick();
        host.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        host.run(500);
        assertEquals("您未安装微信", Host.toast());
        assertEquals("屏蔽作者：健身达人阿杰", text(r0, R.id.tv_shield));
        // Blocking the author drops one row locally, 10 to 9, and the refresh then loads none,
        // since every post in this feed is by that author.
        r0.findViewById(R.id.tv_shield).performClick();
        host.run(800);
        assertEquals("已屏蔽该用户", Host.toast());
        assertEquals(9, feed.getAdapter().getItemCount());
        refresh(refresh);
        assertEquals(0, feed.getAdapter().getItemCount());
        // The recommended people: following one from the strip.
        RecyclerView strip = a.findViewById(R.id.recycleCom);
        // The recommendation strip and its divider are shown below the feed.
        assertEquals(View.VISIBLE, a.findViewById(R.id.recycleCom_line).getVisibility());
        int m = strip.getAdapter().getItemCount();
        // Following someone from the strip removes them from it: m entries become m - 1, counted
        // after laying the strip out again.
        row(strip, 0).findViewById(R.id.guanzhu).performClick();
        host.run(800);
        assertEquals("已关注", Host.toast());
        row(strip, 0);
        assertEquals(m - 1, strip.getAdapter().getItemCount());
    }

    @Test
    public void collectionsLikesPostsAndHistoryByType() throws Exception {
        // Screen titles for JUPMP_TYPE 1 to 4, indexed by type - 1.
        String[] titles = {"喜欢", "点赞", "发布", "浏览历史"};
        for (int t = 1; t <= 4; t++) {
            MineCollActivity a = host.start(Host.intent(MineCollActivity.class, "--ei JUPMP_TYPE " + t + " --ei USER_ID 1"));
            host.run(800);
            assertEquals(titles[t - 1], text(a, R.id.tv_nav_title));
            RecyclerView rv = a.findViewById(R.id.recycle);
            assertTrue(titles[t - 1], rv.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void collectionDeleteLikeAndOpen() throws Exception {
        // Opened without USER_ID, so the list is the logged-in user's own likes.
        MineCollActivity a = host.start(Host.intent(MineCollActivity.class, "--ei JUPMP_TYPE 1"));
        host.run(800);
        RecyclerView rv = a.findViewById(R.id.recycle);
        int n = rv.getAdapter().getItemCount();
        // Row 1's content area opens the player.
        row(rv, 1).findViewById(R.id.layout_view).performClick();
        assertOpens(PlayActivity.class);
        // Deletion needs the confirm dialog and lowers both the local count and the server's first
        // page by one, which assumes the list fits in page 0.
        row(rv, 1).findViewById(R.id.tv_del).performClick();
        confirm();
        assertEquals(n - 1, rv.getAdapter().getItemCount());
        assertEquals(n - 1, host.call("POST", "my/like_dynamic_page", "pageId=0").getAsJsonObject("data").getAsJsonArray("list").size());
        View r0 = row(rv, 0);
        String likes = text(r0, R.id.tv_dianzan);
        r0.findViewById(R.id.tv_dianzan).performClick();
        host.run(800);
        // Only a change in the like count is required, not its direction.
        assertNotEquals(likes, text(row(rv, 0), R.id.tv_dianzan));
        // Deleting the first row reloads the list, here with two more posts with 3:4 covers; each
        // cover then takes its own post's ratio.
        for (int id : new int[]{2, 4}) host.call("POST", "app/com_dynamic/collect", "id=" + id);
        row(rv, 0).findViewById(R.id.tv_del).performClick();
        confirm();
        // The adapter's beans hold each post's cover width and height.
        List<JingHuaBean> posts = ((RecyclerAdapter<JingHuaBean>) rv.getAdapter()).getData();
        for (int i = 0; i < posts.size(); i++) {
            View cover = row(rv, i).findViewById(R.id.iv_bg);
            // A 3:4 cover gives 0.75, so its image view's width over height must lie within 0.02
            // of that.
            double ratio = (double) posts.get(i).getWidth() / posts.get(i).getHeight();
            assertEquals(ratio, (double) cover.getLayoutParams().width / cover.getLayoutParams().height, 0.02);
        }
    }

    @Test
    public void myFansFriendsAndFollowsPageFollowBackChatAndUnfollow() throws Exception {
        MineFriendListActivity f = friendLists();
        // Expected header texts in tab order, fans, friends and follows, read after the second
        // page has loaded.
        String[] counts = {"您有13粉丝", "您有12好友", "您有13关注"};
        for (int tab = 0; tab < 3; tab++) {
            View page = showTab(f, tab);
            RecyclerView rv = page.findViewById(R.id.recycle);
            // Each tab first shows one page of ten rows.
            assertEquals(10, rv.getAdapter().getItemCount());
            loadMore(page.findViewById(R.id.refreshLayout), rv);
            assertEquals(counts[tab], text(page, R.id.tv_info_num));
            if (tab == 0) {
                // Following back a fan makes a friend.
                View lee = rowNamed(rv, "跑者小李");
                assertEquals("+ 关注", text(lee, R.id.tv_action));
                lee.findViewById(R.id.tv_action).performClick();
                host.run(800);
                assertEquals("已关注", text(rowNamed(rv, "跑者小李"), R.id.tv_action));
                assertEquals(1, userInfo(4).get("isFollow").getAsInt());
            } else if (tab == 1) {
                // Row 11 is the twelfth friend; its chat id is that user's login phone.
                row(rv, 11).performClick();
                host.run(800);
                ChatInfo chat = (ChatInfo) assertOpens(ChatActivity.class).getSerializableExtra("CHAT_INFO");
                assertEquals("13800000004", chat.getId());
            } else {
                // Unfollowing from the follows tab asks for confirmation.
                rowNamed(rv, "跑者小李").findViewById(R.id.tv_action).performClick();
                confirm();
                assertEquals("+ 关注", text(rowNamed(rv, "跑者小李"), R.id.tv_action));
                assertEquals(0, userInfo(4).get("isFollow").getAsInt());
            }
        }
    }

    @Test
    public void myFollowsSearchWithoutAMatchKeepsTheLastMatches() throws Exception {
        MineFriendListActivity f = friendLists();
        // Clicking each tab in turn leaves page as the follows tab (tab 2).
        View page = null;
        for (int tab = 0; tab < 3; tab++) {
            page = showTab(f, tab);
        }
        RecyclerView rv = page.findViewById(R.id.recycle);
        TextView search = page.findViewById(R.id.et_content);
        // The search filters the list as the text changes: this query matches one row.
        search.setText("用户0019");
        assertEquals(1, rv.getAdapter().getItemCount());
        // A query with no match leaves the last matches showing; rowNamed then fails if that row
        // is gone.
        search.setText("用户00199");
        rowNamed(rv, "用户0019");
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void theirFansAndFollowsPageAndFollowAndOtherLists() throws Exception {
        crowd();
        // Another user's fan list of user 1, paged like the own list: 10 rows, then 13.
        TheyFansActivity fans = host.start(Host.intent(TheyFansActivity.class, "--ei USER_ID 1"));
        host.run(800);
        RecyclerView rv = fans.findViewById(R.id.recycle);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(fans.findViewById(R.id.refreshLayout), rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        // The logged-in user's follow count before following a fan from this list.
        int follows = userInfo(1).get("followNum").getAsInt();
        rowNamed(rv, "跑者小李").findViewById(R.id.tv_action).performClick();
        host.run(800);
        assertEquals("已关注", text(rowNamed(rv, "跑者小李"), R.id.tv_action));
        assertEquals(1, userInfo(4).get("isFollow").getAsInt());
        // Following from here raises the logged-in user's followNum by exactly one.
        assertEquals(follows + 1, userInfo(1).get("followNum").getAsInt());
        // Their follows: the next page starts after the last row's userFollowId.
        TheyGuanZhuActivity gz = host.start(Host.intent(TheyGuanZhuActivity.class, "--ei USER_ID 1"));
        host.run(800);
        rv = gz.findViewById(R.id.recycle);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(gz.findViewById(R.id.refreshLayout), rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        // On this list, unlike the own follows tab, unfollowing needs no confirmation.
        rowNamed(rv, "营养师林姐").findViewById(R.id.tv_action).performClick();
        host.run(800);
        assertEquals("+ 关注", text(rowNamed(rv, "营养师林姐"), R.id.tv_action));
        assertEquals(0, userInfo(3).get("isFollow").getAsInt());
        row(rv, 0).performClick();
        assertOpens(UserDelActivity.class);
        // These two screens are only checked to show more than two texts.
        for (Class<?> c : new Class<?>[]{MineZanActivity.class, RelevantActivity.class}) {
            Activity a = host.start(Host.intent(c, ""));
            host.run(800);
            assertTrue(c.getSimpleName(), Host.texts(a).size() > 2);
        }
    }

    @Test
    public void blockedListPagesAfterTheLastInfoIdAndNamesEveryRow() throws Exception {
        // Each entry completes the form "shieldingSource=...&shieldInfoId=..." built below; one
        // has an empty id, and eleven blocks fill one page of ten plus one row.
        String[] blocks = {"11&shieldInfoId=2", "11&shieldInfoId=3", "11&shieldInfoId=4", "11&shieldInfoId=5", "11&shieldInfoId=6",
                "3&shieldInfoId=1", "3&shieldInfoId=7", "3&shieldInfoId=8", "10&shieldInfoId=101", "13&shieldInfoId=", "10&shieldInfoId=102"};
        for (String b : blocks) host.call("POST", "common/shielding/add", "shieldingSource=" + b);
        // TYPE 1 shows the blocked list.
        CommonUserListActivity a = host.start(Host.intent(CommonUserListActivity.class, "--ei TYPE 1"));
        host.run(800);
        RecyclerView rv = a.findViewById(R.id.recycle);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Blocked meanwhile: the next page is still the rows below the last one shown.
        host.call("POST", "common/shielding/add", "shieldingSource=10&shieldInfoId=103");
        loadMore(a.findViewById(R.id.refreshLayout), rv);
        java.util.Set<String> names = new java.util.HashSet<>();
        // The set of titles proves there are 11 distinct names, so no row is duplicated across
        // pages.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(text(row(rv, i), R.id.tv_title));
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals(11, names.size());
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("晨跑5公里打卡", "健康体检套餐", "推荐关注", "健身达人阿杰")));
    }

    @Test
    public void historyOfArticlesDeletesAndOpens() throws Exception {
        BrowseHisActivity a = host.start(Host.intent(BrowseHisActivity.class, ""));
        // Same tab strip layout as the friend lists: the layout's first child holds the tab views.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.tabsLayout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        host.run(800);
        // The list is wrapped in the library's RefreshRecyclerView, which hands out its
        // RecyclerView.
        RecyclerView rv = ((com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView) a.findViewById(R.id.refreshLayout)).getRecyclerView();
        int n = rv.getAdapter().getItemCount();
        assertTrue(n > 0);
        row(rv, 0).performClick();
        assertOpens(ArtDetailActivity.class);
        // History rows are deleted with no confirm dialog.
        row(rv, 0).findViewById(R.id.tv_del).performClick();
        host.run(800);
        assertEquals(n - 1, rv.getAdapter().getItemCount());
        // The video tab: the seeded history holds articles only.
        tabs.getChildAt(1).performClick();
        host.run(800);
        // The same RecyclerView is reused after the tab switch and now holds no rows.
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
