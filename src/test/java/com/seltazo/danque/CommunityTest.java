/*
 * Robolectric tests that drive the community, posting, question and sharing screens through Host:
 * they start activities, type, tap and answer dialogs, then check both the screen and the server
 * data read back through host.data. setUp logs in and registers one local receiver that records
 * the refresh broadcasts, so tests can assert which ones were sent. Every helper that acts follows
 * the action with a host.run call before anything is checked.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.UpLoadPicActivity;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.activitys.AnswerActivity;
import com.seltazo.danque.activitys.CameroVideoActivity;
import com.seltazo.danque.activitys.CreatSheQuActivity;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.DongTaiDetailActivity;
import com.seltazo.danque.activitys.HotDongTaiActivity;
import com.seltazo.danque.activitys.HotSheQuActivity;
import com.seltazo.danque.activitys.QuestionActivity;
import com.seltazo.danque.activitys.SheQuDetailActivity;
import com.seltazo.danque.activitys.SheQuWendaDetailActivity;
import com.seltazo.danque.activitys.ShePLDetailActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.activitys.YaoQingActivity;
import com.seltazo.danque.share.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Community, posting, questions and answers, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * A new Host is made and logged in before each test.
     */
    private Host host;
    /**
     * JUnit makes a new test instance for each method, so each test starts with an empty list that
     * holds only its own broadcasts, in the order they arrived.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.login("13800000001", "123456");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                // The record is the action, then ":ID" and ":CODE" only when those extras are
                // present: ID "2" with CODE "1" gives "ACTION_SHEQU_REFRASH:2:1", and with neither
                // extra only the action is kept.
                heard.add(i.getAction() + (i.getStringExtra("ID") == null ? "" : ":" + i.getStringExtra("ID")) + (i.getStringExtra("CODE") == null ? "" : ":" + i.getStringExtra("CODE")));
            }
        }, filter("ACTION_REFRUSH_WENDA", "ACTION_SHEQU_REFRASH", "ACTION_HUATI_DONGTAI_ZAN_REFRASH", "ACTION_HUATI_DONGTAI_LIST_REFRASH", "ACTION_HUATI_DONGTAI_PL_REFRASH"));
    }

    /**
     * One filter that matches any of the given actions.
     */
    private static IntentFilter filter(String... actions) {
        IntentFilter f = new IntentFilter();
        for (String a : actions) f.addAction(a);
        return f;
    }

    /**
     * Read before and after publishing, to show that points were awarded.
     */
    private int myPoints() throws Exception {
        return host.data("points/points/get_my_points").getAsJsonObject().get("points").getAsInt();
    }

    /**
     * The texts are joined with "|", so a check such as "热门社区|跑步俱乐部" also depends on the order
     * Host.texts gives.
     */
    private static String shown(Activity a) {
        return String.join("|", Host.texts(a));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events; text watchers still run.
     */
    private void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private void tap(View v) {
        v.performClick();
        host.run(600);
    }

    /**
     * When the holder at position i is not bound, the list is measured 1080px wide and at most
     * 1920px tall and laid out so the rows get bound. A row beyond that height still has no holder
     * and the lookup fails. An id of 0 returns the whole item view.
     */
    private View row(RecyclerView list, int i, int id) {
        host.run(100);
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        View item = list.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    // Picks item `which` of the open list dialog (framework or support AlertDialog).
    private void choose(int which) {
        // The framework AlertDialog and the support AlertDialog share no type with getListView,
        // hence the two casts.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.support.v7.app.AlertDialog) d).getListView();
        // Position and id are both `which`; no item view is passed.
        lv.performItemClick(null, which, which);
        host.run(800);
    }

    /**
     * Clicks the positive button of the latest dialog, of either AlertDialog type.
     */
    private void positive() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        host.run(800);
    }

    // Writes into the open comment input and sends it.
    private void write(String s) {
        // Every EditText in the dialog's view tree is collected, and the first one found gets the
        // text.
        List<EditText> boxes = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, boxes);
        boxes.get(0).setText(s);
        positive();
    }

    /**
     * Depth-first, parent before children, so results come in the order of the view tree.
     */
    private static <T extends View> void find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
    }

    /**
     * Buttons are TextViews too, so a label matches them; only a shown view whose text equals the
     * label counts, and null means none.
     */
    private static TextView button(View root, String label) {
        List<TextView> all = new ArrayList<>();
        find(root, TextView.class, all);
        for (TextView t : all) if (label.contentEquals(t.getText()) && t.isShown()) return t;
        return null;
    }

    // Plays the screen the caller opened for a result, then hands its result back as the system would.
    private void result(Activity caller, Activity opened) {
        // This takes the caller's next queued start-for-result request, which must be the one that
        // opened `opened`.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        // The opened screen must have finished itself before its result is handed back.
        assertTrue(opened.isFinishing());
        // The original request intent goes back with the result, so the caller matches it by its
        // request code.
        Shadows.shadowOf(caller).receiveResult(asked.intent, Shadows.shadowOf(opened).getResultCode(), Shadows.shadowOf(opened).getResultIntent());
        host.run(300);
    }

    // The add-picture tile: the gallery answers with a small PNG; UpLoadPicActivity shrinks it and answers.
    private void addPicture(Activity caller, RecyclerView imgs) throws Exception {
        // The add tile is the last item of the image list.
        tap(row(imgs, imgs.getAdapter().getItemCount() - 1, R.id.iv_add));
        Activity upload = host.follow();
        assertTrue(upload instanceof UpLoadPicActivity);
        // The gallery request comes from UpLoadPicActivity; the test answers it as the gallery
        // would, with the file URI of a 40x30 PNG.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        host.run(800);
        result(caller, upload);
    }

    /**
     * Searches the first 50 of the user's own posts for an exact content match; null when none
     * matches.
     */
    private JsonObject myPost(String content) throws Exception {
        for (JsonElement d : host.data("app/com_dynamic/mydynamic?pageSize=50").getAsJsonObject().getAsJsonArray("data"))
            if (d.getAsJsonObject().get("content").getAsString().equals(content)) return d.getAsJsonObject();
        return null;
    }

    @Test
    public void postWithPicturesInACommunityThenWithAVideo() throws Exception {
        Activity create = host.start(Host.intent(CreateDongTaiActivity.class, ""));
        int before = myPoints();
        // An empty post is refused with a toast.
        host.click(create, R.id.tv_publish);
        assertEquals("请输入内容或添加图片", Host.toast());
        type(create, R.id.et_content, "周末爬山");
        addPicture(create, create.findViewById(R.id.rv_imgs));
        // Two items: the added picture and the add tile, which stays last.
        assertEquals(2, ((RecyclerView) create.findViewById(R.id.rv_imgs)).getAdapter().getItemCount());
        host.click(create, R.id.tv_shequ);
        choose(1);
        assertEquals("跑步俱乐部", text(create, R.id.tv_shequ));
        host.click(create, R.id.tv_publish);
        host.run(1500);
        JsonObject post = myPost("周末爬山");
        // The post belongs to the community chosen at index 1, whose id is 1.
        assertEquals(1, post.getAsJsonObject("communitydata").get("id").getAsInt());
        String img = post.getAsJsonArray("imgs").get(0).getAsString();
        // The picture URL points to the test server's upload path.
        assertTrue(img, img.startsWith(host.server.url() + "/dynamic/png/"));
        // The uploaded picture is served back from its URL.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(img).openConnection()).getResponseCode());
        assertTrue(myPoints() > before);
        // A successful publish clears the input.
        assertEquals("", text(create, R.id.et_content));
        // It shows in the community's posts.
        Activity shequ = host.start(Host.intent(SheQuDetailActivity.class, "--es ID 1"));
        host.run(500);
        assertTrue(shown(shequ), shown(shequ).contains("周末爬山"));

        // A video from the camera, its frame as the cover.
        host.click(create, R.id.tv_video);
        Activity camera = host.follow();
        // The camera is opened in video mode, TYPE "2".
        assertEquals("2", camera.getIntent().getStringExtra("TYPE"));
        tap(button(camera.getWindow().getDecorView(), "录像"));
        result(create, camera);
        type(create, R.id.et_content, "山顶视频");
        host.click(create, R.id.tv_publish);
        host.run(2000);
        JsonObject video = myPost("山顶视频");
        assertTrue(video.toString(), video.get("videoUrl").getAsString().contains("/dynamic/mp4/") && video.get("cover").getAsString().contains("/dynamic/png/"));
        assertEquals(2, video.get("type").getAsInt());
    }

    @Test
    public void cameraHandsBackAPictureOrAVideoAsTypeAsks() {
        CameroVideoActivity photo = host.start(Host.intent(CameroVideoActivity.class, "--es TYPE 1"));
        View root = photo.getWindow().getDecorView();
        assertNull(button(root, "录像"));
        tap(button(root, "拍照"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(photo).getResultCode());
        assertTrue(new File(Shadows.shadowOf(photo).getResultIntent().getStringExtra("CAPTURE_PATH")).length() > 0);

        CameroVideoActivity video = host.start(Host.intent(CameroVideoActivity.class, "--es TYPE 2"));
        assertNull(button(video.getWindow().getDecorView(), "拍照"));
        tap(button(video.getWindow().getDecorView(), "录像"));
        Intent back = Shadows.shadowOf(video).getResultIntent();
        assertTrue(new File(back.getStringExtra("VIDEO_PATH")).length() > 0);
        // A video result also carries a frame image, which the post uses as its cover.
        assertTrue(new File(back.getStringExtra("VIDEO_FRAM")).length() > 0);

        // No TYPE offers both; the back button cancels.
        CameroVideoActivity both = host.start(Host.intent(CameroVideoActivity.class, ""));
        assertTrue(button(both.getWindow().getDecorView(), "拍照") != null && button(both.getWindow().getDecorView(), "录像") != null);
        tap(button(both.getWindow().getDecorView(), "返回"));
        assertTrue(both.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(both).getResultCode());
    }

    @Test
    public void askAQuestionWithPictureAndEmoji() throws Exception {
        QuestionActivity ask = host.start(Host.intent(QuestionActivity.class, ""));
        host.click(ask, R.id.tv_publish);
        assertEquals("请输入问题标题", Host.toast());
        assertFalse(ask.isFinishing());
        type(ask, R.id.et_title1, "喝咖啡伤胃吗");
        type(ask, R.id.et_content1, "每天两杯");
        // Focus and a cursor after the fourth character put the emoji after the typed text.
        ask.findViewById(R.id.et_content1).requestFocus();
        ((EditText) ask.findViewById(R.id.et_content1)).setSelection(4);
        host.click(ask, R.id.iv_emj);
        assertEquals(View.VISIBLE, ask.findViewById(R.id.layout_emj).getVisibility());
        List<GridView> grids = new ArrayList<>();
        find(ask.findViewById(R.id.vp_complate_emotion_layout), GridView.class, grids);
        // Picks the first emoji of the first grid.
        grids.get(0).performItemClick(null, 0, 0);
        String content = text(ask, R.id.et_content1);
        // Longer than the four typed characters only if the emoji was appended.
        assertTrue(content, content.startsWith("每天两杯") && content.length() > 4);
        addPicture(ask, ask.findViewById(R.id.rv_imgs));
        host.click(ask, R.id.tv_publish);
        host.run(4000);
        // On failure the latest toast is shown as the message.
        assertTrue(Host.toast(), ask.isFinishing());
        assertTrue(heard.contains("ACTION_REFRUSH_WENDA"));
        JsonObject q = null;
        // Finds the new question on page 1 by its title; q stays null if it is absent.
        for (JsonElement e : host.data("circle/question/page?pageNo=1").getAsJsonObject().getAsJsonArray("list"))
            if (e.getAsJsonObject().get("title").getAsString().equals("喝咖啡伤胃吗")) q = e.getAsJsonObject();
        assertEquals(content, q.get("content").getAsString());
        assertEquals(1, q.getAsJsonArray("imgs").size());
    }

    @Test
    public void answerShowsTheQuestionAndPublishes() throws Exception {
        AnswerActivity answer = host.start(Host.intent(AnswerActivity.class, "--es ID 1"));
        host.run(500);
        assertTrue(shown(answer), shown(answer).contains("跑步后膝盖外侧疼怎么办？"));
        host.click(answer, R.id.tv_publish);
        assertEquals("请输入回答内容", Host.toast());
        type(answer, R.id.et_content1, "先停跑一周");
        addPicture(answer, answer.findViewById(R.id.rv_imgs));
        host.click(answer, R.id.tv_publish);
        host.run(4000);
        assertTrue(Host.toast(), answer.isFinishing());
        String answers = host.data("circle/answer/page?questionId=1&pageNo=1").toString();
        assertTrue(answers, answers.contains("先停跑一周") && answers.contains("/dynamic/png/"));
    }

    @Test
    public void communityJoinAndLeaveAreAnnounced() throws Exception {
        Activity shequ = host.start(Host.intent(SheQuDetailActivity.class, "--es ID 2"));
        host.run(500);
        assertTrue(shown(shequ), shown(shequ).contains("健康饮食") && shown(shequ).contains("早餐：燕麦牛奶配蓝莓"));
        assertEquals("加入社区", text(shequ, R.id.tv_join));
        host.click(shequ, R.id.tv_join);
        host.run(300);
        assertEquals("退出社区", text(shequ, R.id.tv_join));
        // Joining community 2 broadcasts CODE 1 and leaving it broadcasts CODE 0, both with ID 2.
        assertTrue(heard.contains("ACTION_SHEQU_REFRASH:2:1"));
        assertTrue(host.data("circle/community/my_page").toString().contains("健康饮食"));
        host.click(shequ, R.id.tv_join);
        host.run(300);
        assertEquals("加入社区", text(shequ, R.id.tv_join));
        assertTrue(heard.contains("ACTION_SHEQU_REFRASH:2:0"));
    }

    @Test
    public void postDetailCommentLikeCollectFollowAndShare() throws Exception {
        Activity detail = host.start(Host.intent(DongTaiDetailActivity.class, "--es ID 4 --es DEL_ID 0"));
        host.run(500);
        assertTrue(shown(detail), shown(detail).contains("我的第一次半马") && shown(detail).contains("赞 8"));
        // A tap on the post text opens the comment input that write() fills.
        host.click(detail, R.id.tv_content);
        write("恭喜完赛");
        assertTrue(shown(detail), shown(detail).contains("恭喜完赛") && shown(detail).contains("评论 "));
        host.click(detail, R.id.cb_dianzan);
        // The like raises the count from 8 to 9 and changes the label.
        assertEquals("已赞 9", text(detail, R.id.cb_dianzan));
        host.click(detail, R.id.cb_shouCang);
        assertTrue(text(detail, R.id.cb_shouCang).startsWith("已收藏"));
        host.click(detail, R.id.tv_guanzhu);
        assertEquals("已关注", text(detail, R.id.tv_guanzhu));
        host.click(detail, R.id.iv_fengXiang);
        // WeChat is not installed here, so a toast answers the share, yet forwardNum still rises
        // to 1.
        choose(0);
        assertEquals("您未安装微信", Host.toast());
        assertEquals(1, host.data("app/com_dynamic/index?id=4").getAsJsonObject().get("forwardNum").getAsInt());
        // Over all the steps above, the list refresh for post 4 must be heard exactly three times.
        assertTrue(heard.toString(), heard.contains("ACTION_HUATI_DONGTAI_PL_REFRASH:4") && heard.contains("ACTION_HUATI_DONGTAI_ZAN_REFRASH:4")
                && heard.stream().filter(h -> h.equals("ACTION_HUATI_DONGTAI_LIST_REFRASH:4")).count() == 3);
        // A like again takes it back.
        host.click(detail, R.id.cb_dianzan);
        assertEquals("赞 8", text(detail, R.id.cb_dianzan));
    }

    @Test
    public void questionDetailSortsDeletesInvitesAndAnswers() throws Exception {
        Activity other = host.start(Host.intent(SheQuWendaDetailActivity.class, "--es ID 1 --es DEL_ID 0"));
        host.run(500);
        RecyclerView list = other.findViewById(R.id.recyclerView);
        // The delete button stays hidden on question 1 and is shown on question 3.
        assertEquals(View.GONE, other.findViewById(R.id.tv_del).getVisibility());
        String first = ((TextView) row(list, 0, android.R.id.text1)).getText().toString();
        host.click(other, R.id.tv_sort);
        assertEquals("按热度", text(other, R.id.tv_sort));
        // Sorting by popularity puts this answer first.
        assertEquals("可能是髂胫束综合征，先休息并做泡沫轴放松。", ((TextView) row(list, 0, android.R.id.text1)).getText().toString());
        assertTrue(first.length() > 0);
        host.click(other, R.id.tv_invite);
        Activity invite = host.follow();
        // The invite screen receives the question id as an int extra.
        assertEquals(1, invite.getIntent().getIntExtra("QUESTION_ID", 0));
        host.click(other, R.id.tv_answer);
        assertTrue(host.follow() instanceof AnswerActivity);

        Activity mine = host.start(Host.intent(SheQuWendaDetailActivity.class, "--es ID 3 --es DEL_ID 0"));
        host.run(500);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_del).getVisibility());
        host.click(mine, R.id.tv_del);
        // Confirms the delete dialog; the screen then closes and the question leaves the list.
        positive();
        assertTrue(mine.isFinishing());
        assertFalse(host.data("circle/question/page?pageNo=1").toString().contains("减脂期可以吃水果吗？"));
    }

    @Test
    public void commentThreadReplyLikeAndDelete() throws Exception {
        // COMMENT_TYPE 3 matches the type=3 query used below to read the comments back.
        Activity pl = host.start(Host.intent(ShePLDetailActivity.class, "--es ID 1 --es COMMENT_TYPE 3"));
        host.run(500);
        RecyclerView list = pl.findViewById(R.id.recyclerView);
        assertTrue(shown(pl), shown(pl).contains("配速很稳，加油！"));
        int n = list.getAdapter().getItemCount();
        // Tapping a comment replies to it.
        tap(row(list, 0, 0));
        write("谢谢");
        assertTrue(host.data("common/comment/page?infoId=1&type=3&id=1").toString().contains("谢谢"));
        // Like a comment, then take it back.
        TextView likes = (TextView) row(list, 0, R.id.tv_dianzan);
        String was = likes.getText().toString();
        tap(likes);
        // The like count is parsed as a number: one tap adds 1 and a second tap restores the old
        // text.
        assertEquals(Integer.parseInt(was) + 1, Integer.parseInt(((TextView) row(list, 0, R.id.tv_dianzan)).getText().toString()));
        tap(row(list, 0, R.id.tv_dianzan));
        assertEquals(was, ((TextView) row(list, 0, R.id.tv_dianzan)).getText().toString());
        // A new comment of mine, deleted by a long press.
        host.click(pl, R.id.tv_comment);
        write("第二条");
        // The new comment is found by its text; at stays -1 if no row matches, and row() then
        // fails.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if ("第二条".contentEquals(((TextView) row(list, i, R.id.tv_content)).getText())) at = i;
        // A long press on the user's own comment opens the delete confirmation.
        row(list, at, 0).performLongClick();
        host.run(200);
        positive();
        assertEquals("删除成功", Host.toast());
        assertFalse(shown(pl).contains("第二条"));
        assertTrue(n > 0);
    }

    @Test
    public void hotCommunitiesJoinLeaveAndOpen() throws Exception {
        HotSheQuActivity hot = host.start(Host.intent(HotSheQuActivity.class, ""));
        host.run(500);
        RecyclerView list = ((RefreshRecyclerView) hot.findViewById(R.id.refreshLayout)).getRecyclerView();
        assertTrue(shown(hot), shown(hot).contains("热门社区|跑步俱乐部"));
        // The action button on row 1 toggles membership: the first tap joins, the second leaves.
        TextView action = (TextView) row(list, 1, R.id.tv_action);
        tap(action);
        assertTrue(host.data("circle/community/my_page").toString().contains("健康饮食"));
        tap(row(list, 1, R.id.tv_action));
        assertFalse(host.data("circle/community/my_page").toString().contains("健康饮食"));
        // Row 0 opens the detail for community "1", whose title is then checked.
        tap(row(list, 0, 0));
        Activity open = host.follow();
        assertEquals("1", open.getIntent().getStringExtra("ID"));
        host.run(300);
        assertEquals("跑步俱乐部", text(open, R.id.tv_nav_title));
    }

    @Test
    public void hotPostsLikeCollectShareAndOpen() throws Exception {
        HotDongTaiActivity hot = host.start(Host.intent(HotDongTaiActivity.class, ""));
        host.run(500);
        RecyclerView list = ((RefreshRecyclerView) hot.findViewById(R.id.refreshLayout)).getRecyclerView();
        assertTrue(shown(hot), shown(hot).contains("热门动态"));
        String zan = ((TextView) row(list, 0, R.id.tv_zan)).getText().toString();
        tap(row(list, 0, R.id.tv_zan));
        assertTrue(((TextView) row(list, 0, R.id.tv_zan)).getText().toString().startsWith("已赞 "));
        tap(row(list, 0, R.id.tv_zan));
        // Liked then unliked: the count and the state are back where they were.
        assertEquals(zan, ((TextView) row(list, 0, R.id.tv_zan)).getText().toString());
        assertTrue(heard.contains("ACTION_HUATI_DONGTAI_ZAN_REFRASH:3"));
        tap(row(list, 0, R.id.tv_coll));
        assertTrue(heard.contains("ACTION_HUATI_DONGTAI_LIST_REFRASH"));
        // QQ answers "not available" and nothing is counted; WeChat answers "not installed" and the share is counted.
        int shared = host.data("app/com_dynamic/index?id=3").getAsJsonObject().get("forwardNum").getAsInt();
        tap(row(list, 0, R.id.tv_share));
        choose(2);
        assertEquals(shared, host.data("app/com_dynamic/index?id=3").getAsJsonObject().get("forwardNum").getAsInt());
        tap(row(list, 0, R.id.tv_share));
        choose(0);
        assertEquals("您未安装微信", Host.toast());
        assertEquals(shared + 1, host.data("app/com_dynamic/index?id=3").getAsJsonObject().get("forwardNum").getAsInt());
        tap(row(list, 0, 0));
        Activity open = host.follow();
        assertTrue(open instanceof DongTaiDetailActivity);
        host.run(300);
        assertTrue(shown(open), shown(open).contains("三分钟学会平板支撑"));
    }

    @Test
    public void applyForACommunityNeedsAllFiveFields() throws Exception {
        CreatSheQuActivity apply = host.start(Host.intent(CreatSheQuActivity.class, ""));
        type(apply, R.id.et_name, "太极社");
        type(apply, R.id.et_tel, "13900000000");
        type(apply, R.id.et_hangye, "健身");
        host.click(apply, R.id.tv_commit);
        assertEquals("请输入地理位置", Host.toast());
        type(apply, R.id.et_location, "北京");
        type(apply, R.id.et_content, "每天早上练");
        // The counter shows the 5 characters of the content against a limit of 100.
        assertEquals("5/100", text(apply, R.id.tv_count));
        // A short phone number is refused and the screen stays open.
        type(apply, R.id.et_tel, "123");
        host.click(apply, R.id.tv_commit);
        assertTrue(Host.toast(), Host.toast().startsWith("联系电话格式不正确"));
        assertFalse(apply.isFinishing());
        type(apply, R.id.et_tel, "13900000000");
        host.click(apply, R.id.tv_commit);
        assertEquals("提交创建社区申请成功", Host.toast());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void inviteFiltersByNameInvitesAndOpensTheUser() throws Exception {
        YaoQingActivity invite = host.start(Host.intent(YaoQingActivity.class, "--ei QUESTION_ID 2"));
        host.run(500);
        RecyclerView list = invite.findViewById(R.id.recycle);
        int all = list.getAdapter().getItemCount();
        assertTrue(shown(invite), all > 1);
        // Filtering by name leaves a single user row.
        type(invite, R.id.et_content, "林姐");
        host.run(300);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0, R.id.tv_action));
        // After the invite, the recommended users for question 2 include one marked invited.
        assertTrue(host.data("circle/question/recommend_user?questionId=2").toString().contains("\"isInvite\":1"));
        tap(row(list, 0, 0));
        assertTrue(host.follow() instanceof UserDelActivity);
        // Clearing the filter brings back the full list.
        host.click(invite, R.id.iv_clear);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void inviteQrCodeImageShare() {
        Activity a = host.start(Host.intent(HotDongTaiActivity.class, ""));
        // Shares an image served by the test server; choosing WeChat brings the not-installed
        // toast.
        ShareUtils.showImage(a, host.server.url() + "/app/file/qr.png");
        host.run(2000);
        choose(0);
        assertEquals("您未安装微信", Host.toast());
    }
}
