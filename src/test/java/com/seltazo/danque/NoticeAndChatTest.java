/*
 * Drives the message screens, IM chat, the chat keyboard and push delivery under Robolectric. Each
 * test logs in through Host and keeps the member JSON, whose user_sig signs in to IM; tearDown
 * signs back in as that user and deletes every C2C conversation, since the IM store outlives a
 * single test. Notice tests find the page fragments nested in MineNoticeFragment, lay out the list
 * and pick rows by their shequ_name text. Chat tests type into the on-screen input, inject
 * incoming texts with TIMManager.deliver and follow started activities with host.follow; imResult
 * carries imLogin's callback outcome to the assertions.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltazo.danque.activitys.ChatActivity;
import com.seltazo.danque.activitys.FriendInfoActivity;
import com.seltazo.danque.activitys.LoginActivity;
import com.seltazo.danque.activitys.MineFriendListActivity;
import com.seltazo.danque.activitys.MineNewNotiActivity;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.activitys.SheQuDetailActivity;
import com.seltazo.danque.activitys.SheQuWendaDetailActivity;
import com.seltazo.danque.activitys.ShePLDetailActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.activitys.VideoDetailActivity;
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.chatkeyboard.keyboard.P2PChatBoardView;
import com.seltazo.danque.chatkeyboard.utils.EmotionUtils;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.fragments.InteractionNewFragment;
import com.seltazo.danque.fragments.MineNoticeFragment;
import com.seltazo.danque.fragments.NoticeNewFragment;
import com.seltazo.danque.fragments.SessionFragment;
import com.seltazo.danque.im.IMConversationHelper;
import com.seltazo.danque.im.IMHelper;
import com.seltazo.danque.im.IMSessionHelper;
import com.seltazo.danque.im.beans.ImSession;
import com.seltazo.danque.im.events.MessageEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Notices, interactions, chat and push, against the server replacement and the IM replacement. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndChatTest {
    /**
     * Login phones of the four seeded users; the same strings serve as IM peer ids.
     */
    private static final String ME = "13800000001", JIE = "13800000002", LIN = "13800000003", LI = "13800000004";
    private Host host;
    /**
     * The login response; sig() reads the IM signature from it.
     */
    private JsonObject member;
    /**
     * One slot so the anonymous callback can write it: "ok" or "error <code>", and null until a
     * callback has run.
     */
    private final String[] imResult = new String[1];

    @Before
    public void setUp() throws Exception {
        host = new Host();
        member = host.login(ME, "123456");
    }

    @After
    public void tearDown() {
        // The IM replacement keeps its store for the whole run: empty my conversations.
        imLogin(ME, sig());
        // Deletes each conversation by its peer, which empties the list for the next test.
        for (TIMConversation c : TIMManager.getInstance().getConversationList())
            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, c.getPeer());
    }

    // ---- helpers ----

    /** The message screen (MineNewNotiActivity) and its page fragment of the class. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        // Looks in the activity's top-level fragments for MineNoticeFragment, then among its
        // children for the class; null if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MineNoticeFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return (T) c;
        return null;
    }

    /** Lays the list out and returns its rows by their title text. */
    private static List<View> rows(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.recycle);
        // Lays the list out 3000 px tall so rows exist; only attached children are counted, so
        // rows below that height are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        List<View> out = new ArrayList<>();
        // Children without a shequ_name view are skipped, so only notice rows are counted.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(R.id.shequ_name) != null) out.add(rv.getChildAt(i));
        return out;
    }

    private static View row(Fragment f, String title) {
        // First row whose title matches exactly; null when none does.
        for (View r : rows(f)) if (((TextView) r.findViewById(R.id.shequ_name)).getText().toString().equals(title)) return r;
        return null;
    }

    private void imLogin(String phone, String sig) {
        IMHelper.getInstans().login(phone, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                imResult[0] = "error " + code;
            }

            @Override
            public void onSuccess() {
                imResult[0] = "ok";
            }
        });
        // The login callback runs during this wait, so imResult is set once imLogin returns.
        host.run(100);
    }

    private static String text(TIMMessage m) {
        // Assumes the first element is text; any other element type throws ClassCastException.
        return ((com.tencent.imsdk.TIMTextElem) m.getElement(0)).getText();
    }

    // A tap as a user makes it: ButterKnife ignores a second click until the looper has run.
    private void tap(View v) {
        v.performClick();
        host.run(50);
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    // ---- jobs ----

    @Test
    public void noticeTabListsNoticesMarksReadAndOpensOne() throws Exception {
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.click(main, R.id.rb_found);
        host.run(800);
        NoticeNewFragment notices = page(main, NoticeNewFragment.class);
        // The seeded notice page shows eight rows.
        assertEquals(8, rows(notices).size());
        View article = row(notices, "春季养肝的五个小习惯");
        // The tv_count mark is visible on an unread notice.
        assertTrue(shown(article.findViewById(R.id.tv_count)));
        // Unread notices: doNoticeType answers "1", so the notice page stays in front.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        article.findViewById(R.id.layut_content_rel).performClick();
        host.run(300);
        // The article notice opens the article screen with ID 1 and clears its row's unread mark.
        Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("ID", 0));
        assertTrue(!shown(row(notices, "春季养肝的五个小习惯").findViewById(R.id.tv_count)));
        // The server keeps the read mark: the same page, asked again, has it read.
        for (JsonElement e : host.call("GET", "common/message/notice_page", null).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject n = e.getAsJsonObject();
            assertEquals(n.get("id").getAsInt() == 2 ? 1 : 0, n.get("isLook").getAsInt());
        }
    }

    @Test
    public void noticeIsDeletedOnlyAfterConfirm() {
        MineNewNotiActivity a = host.start(Host.intent(MineNewNotiActivity.class, ""));
        host.run(500);
        NoticeNewFragment notices = page(a, NoticeNewFragment.class);
        row(notices, "欢迎来到蛋雀").findViewById(R.id.layut_content_rel).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the notice: still eight rows.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.run(300);
        assertEquals(8, rows(notices).size());

        row(notices, "欢迎来到蛋雀").findViewById(R.id.layut_content_rel).performLongClick();
        // Confirming deletes it from the list: eight rows become seven.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(500);
        assertEquals(7, rows(notices).size());
        assertNull(row(notices, "欢迎来到蛋雀"));

        // Gone on the server too: a fresh screen lists seven notices.
        MineNewNotiActivity again = host.start(Host.intent(MineNewNotiActivity.class, ""));
        host.run(500);
        assertEquals(7, rows(page(again, NoticeNewFragment.class)).size());
    }

    @Test
    public void eachNoticeTypeOpensItsScreenWithItsItem() {
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.click(main, R.id.rb_found);
        host.run(800);
        NoticeNewFragment notices = page(main, NoticeNewFragment.class);
        // A notice of each type that jumpToTZ routes: its title, the screen it opens and a text of the item there.
        Object[][] cases = {{"健身达人阿杰发布了新动态", UserDelActivity.class, "健身达人阿杰"}, {"三分钟学会平板支撑", PlayActivity.class, "核心收紧，臀部不要塌。"},
                {"跑步后膝盖外侧疼怎么办？", SheQuWendaDetailActivity.class, "跑步后膝盖外侧疼怎么办？"}, {"燕麦要选纯燕麦片", ShePLDetailActivity.class, "纯燕麦片升糖慢，记得别加糖"},
                {"健康饮食社区上新", SheQuDetailActivity.class, "健康饮食"}, {"春季养肝的五个小习惯", ZixunDetailActivity.class, "春季养肝的五个小习惯"},
                {"八段锦跟练", VideoDetailActivity.class, "八段锦跟练"}};
        for (Object[] c : cases) {
            row(notices, (String) c[0]).findViewById(R.id.layut_content_rel).performClick();
            host.run(300);
            // host.follow hands back the activity the click started; the 1000 ms wait lets it load
            // its item.
            Activity opened = host.follow();
            assertEquals(c[1], opened.getClass());
            host.run(1000);
            // On failure the message lists every text found on the opened screen.
            assertTrue(c[2] + " not in " + Host.texts(opened), Host.texts(opened).contains(c[2]));
        }
        row(notices, "欢迎来到蛋雀").findViewById(R.id.layut_content_rel).performClick();
        host.run(300);
        // The welcome notice opens a link rather than an app screen, so only the started intent's
        // data string is checked.
        assertEquals("https://danque.example/welcome", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void interactionsOpenThroughJumpToAndDriveTheUnreadMark() {
        MineNewNotiActivity a = host.start(Host.intent(MineNewNotiActivity.class, ""));
        host.run(500);
        InteractionNewFragment inter = page(a, InteractionNewFragment.class);
        // Three interactions are seeded, and unread ones show the screen's tv_count mark.
        assertEquals(3, rows(inter).size());
        View mark = a.findViewById(R.id.tv_count);
        assertTrue("unread interactions show the mark", shown(mark));

        row(inter, "关注了你").findViewById(R.id.layut_content_rel).performClick();
        host.run(300);
        Intent opened = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(UserDelActivity.class.getName(), opened.getComponent().getClassName());
        // A follow interaction opens that user's page with USER_ID 4.
        assertEquals(4, opened.getIntExtra("USER_ID", 0));

        // "全部已读" on the interaction page: the server marks them read, the list reloads, the mark goes.
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        host.click(a, R.id.iv_nav_right);
        host.run(2500);
        for (View r : rows(inter)) assertTrue(!shown(r.findViewById(R.id.tv_count)));
        assertEquals(3, rows(inter).size());
        assertTrue(!shown(mark));
    }

    @Test
    public void noticeTypeTwoOpensOnInteractions() {
        MineNewNotiActivity first = host.start(Host.intent(MineNewNotiActivity.class, ""));
        host.run(500);
        host.click(first, R.id.iv_nav_right); // page 0: every notice read, interactions still unread
        host.run(2500);
        // With every notice read but interactions unread, a fresh screen starts on page 1.
        MineNewNotiActivity a = host.start(Host.intent(MineNewNotiActivity.class, ""));
        host.run(500);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void chatFromAUsersPageSendsReceivesAndOpensTheSender() {
        imLogin(ME, sig());
        // The callback must have answered "ok" before the chat can send.
        assertEquals("ok", imResult[0]);
        UserDelActivity user = host.start(Host.intent(UserDelActivity.class, "--ei USER_ID 2"));
        host.run(500);
        // Here the chat opens at once, with no follow step first, and shows the peer's nickname.
        host.click(user, R.id.tv_sixin);
        ChatActivity chat = (ChatActivity) host.follow();
        assertNotNull(chat);
        assertTrue(Host.texts(chat).contains("健身达人阿杰"));

        // firstOf walks the view tree depth-first, so this is the first EditText and the first
        // Button in layout order.
        EditText input = firstOf(chat.getWindow().getDecorView(), EditText.class);
        input.setText("周末一起跑步吗");
        firstOf(chat.getWindow().getDecorView(), Button.class).performClick();
        host.run(300);
        // The sent text is stored in the C2C conversation keyed by the peer's phone.
        TIMConversation mine = TIMManager.getInstance().getConversation(TIMConversationType.C2C, JIE);
        assertEquals("周末一起跑步吗", text(mine.getLastMsg()));
        assertTrue(Host.texts(chat).contains("周末一起跑步吗"));

        TIMManager.deliver(JIE, ME, "好呀");
        host.run(300);
        assertTrue(Host.texts(chat).contains("好呀"));
        // Delivered while the chat is open, the reply leaves the conversation with no unread
        // messages.
        assertEquals(0, mine.getUnreadMessageNum());

        // The peer's avatar (its first letter) opens FriendInfoActivity with that user.
        RecyclerView list = firstOf(chat.getWindow().getDecorView(), RecyclerView.class);
        // The newest message is the list's last child, and its first child is the peer's avatar.
        ViewGroup last = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        last.getChildAt(0).performClick();
        FriendInfoActivity info = (FriendInfoActivity) host.follow();
        host.run(300);
        assertTrue(Host.texts(info).contains("健身达人阿杰"));
        assertTrue(Host.texts(info).contains(JIE));
    }

    @Test
    public void chatFromTheFriendListGoesToTheSameConversation() {
        // IM is still signed in as another user; a code login on the login screen signs in to IM as this one.
        imLogin(JIE, sig());
        LoginActivity login = host.start(Host.intent(LoginActivity.class, ""));
        host.loginByCode(login, ME);
        // A plain code login (no CODE extra) starts MainActivity and, per the comment above,
        // switches IM to this user.
        assertEquals(MainActivity.class.getName(), org.robolectric.Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The message arrives before the friend list opens, so the chat must show it from the
        // stored history.
        TIMManager.deliver(JIE, ME, "在吗");
        MineFriendListActivity friends = host.start(Host.intent(MineFriendListActivity.class, ""));
        host.run(800);
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(2);
        host.run(800);
        RecyclerView rv = null;
        for (Fragment f : friends.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals("FriendFragment")) rv = f.getView().findViewById(R.id.recycle);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        // Lays the list out, then opens the first friend's chat.
        rv.getChildAt(0).performClick();
        host.run(500);
        ChatActivity chat = (ChatActivity) host.follow();
        assertTrue(Host.texts(chat).contains("在吗"));
        // Two texts go out and stay in the conversation; the friend's reply comes in.
        for (String t : new String[]{"在的", "晚上一起散步"}) {
            firstOf(chat.getWindow().getDecorView(), EditText.class).setText(t);
            firstOf(chat.getWindow().getDecorView(), Button.class).performClick();
            host.run(300);
        }
        TIMManager.deliver(JIE, ME, "好，七点见");
        host.run(300);
        assertTrue(Host.texts(chat).containsAll(java.util.Arrays.asList("在的", "晚上一起散步", "好，七点见")));
        // Starting the same intent again must show the whole history from the IM store, older
        // messages included.
        assertTrue(Host.texts(host.start(chat.getIntent())).containsAll(java.util.Arrays.asList("在吗", "在的", "晚上一起散步", "好，七点见")));
    }

    @Test
    public void imHelpersListConversationsWithUnreadCountsAndTellObservers() {
        final List<Object> told = new ArrayList<>();
        // Records each notification's text, or "read" when the argument is null.
        Observer o = (obs, arg) -> told.add(arg == null ? "read" : text((TIMMessage) arg));
        MessageEvent.getInstance().addObserver(o);
        try {
            imLogin(ME, sig());
            TIMManager.deliver(LIN, ME, "早");
            TIMManager.deliver(LIN, ME, "吃了吗");
            host.run(200);
            // Two deliveries give two notifications, the later text last.
            assertEquals(2, told.size());
            assertEquals("吃了吗", told.get(1));

            final List<ImSession> got = new ArrayList<>();
            IMSessionHelper helper = new IMSessionHelper();
            // The listener receives the session list once getConversation has loaded it.
            helper.setiSessionListener(got::addAll);
            helper.getConversation();
            host.run(500);
            assertEquals(1, got.size());
            // One session for the sender, with both messages unread, and its member's nickname
            // resolved.
            assertEquals(2, got.get(0).getUnreadNum());
            assertEquals("营养师林姐", got.get(0).getMember().getName());

            // Marking the conversation read notifies observers with no message, recorded as
            // "read", and zeroes its unread count.
            new IMConversationHelper(LIN, TIMConversationType.C2C).setReadMsgs();
            host.run(100);
            assertEquals("read", told.get(told.size() - 1));
            assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, LIN).getUnreadMessageNum());
        } finally {
            // MessageEvent comes from getInstance, so the observer is removed even on failure to
            // keep it out of later tests.
            MessageEvent.getInstance().deleteObserver(o);
        }
    }

    @Test
    public void sessionFragmentShowsConversationsAndOpensOne() {
        imLogin(ME, sig());
        TIMManager.deliver(LI, ME, "明天见");
        // A bare FragmentActivity hosts the fragment with no screen of its own around it.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SessionFragment f = new SessionFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        host.run(500);
        RecyclerView rv = firstOf(f.getView(), RecyclerView.class);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        View r = rv.getChildAt(0);
        assertEquals("跑者小李", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
        // tv_action shows the session's unread count, here the one delivered message.
        assertEquals("1", ((TextView) r.findViewById(R.id.tv_action)).getText().toString());
        // Clicking the row's front layout starts the chat.
        r.findViewById(R.id.layout_font).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void chatKeyboardPutsEmojiIntoTheTextAndSends() {
        Activity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The keyboard view is tested on its own, with a listener that records sends and actions.
        P2PChatBoardView board = new P2PChatBoardView(a);
        a.setContentView(board);
        final List<String> sent = new ArrayList<>();
        final List<Integer> actions = new ArrayList<>();
        board.setListener(new P2PChatBoardView.IChatBoardListener() {
            @Override
            public void onSend(String text) {
                sent.add(text);
            }

            @Override
            public void onAction(View view) {
                actions.add(view.getId());
            }
        });
        EditText et = board.findViewById(R.id.et_content);
        View panel = board.findViewById(R.id.layout_emjAndMedia);
        tap(board.findViewById(R.id.iv_emj));
        // The emoji button opens the panel with the emoji layout inside it.
        assertTrue(shown(panel) && shown(board.findViewById(R.id.layout_emj)));

        et.setText("你好");
        // With the cursor after "你好", the emoji key is inserted at index 2.
        et.setSelection(2);
        // Laying out makes the emotion grid's children exist so a cell can be clicked.
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        board.layout(0, 0, 1080, board.getMeasuredHeight());
        GridView grid = firstOf(board.findViewById(R.id.vp_complate_emotion_layout), GridView.class);
        // Cell 3 inserts its key "f003" as text with one ImageSpan over it.
        grid.performItemClick(null, 3, 3);
        assertEquals("你好f003", et.getText().toString());
        ImageSpan[] spans = ((Spanned) et.getText()).getSpans(0, et.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0); // delete key
        assertTrue(et.getText().toString().length() < "你好f003".length());

        // An unknown key stays text; a known one becomes an image.
        Spanned s = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, a, et, "f080f001");
        assertEquals(1, s.getSpans(0, s.length(), ImageSpan.class).length);
        assertEquals(4, s.getSpanStart(s.getSpans(0, s.length(), ImageSpan.class)[0]));

        // Blank text is not sent; the later send passes the raw key text through and clears the
        // input.
        et.setText("   ");
        tap(board.findViewById(R.id.tv_send)); // blank text is not sent
        et.setText("f001早");
        tap(board.findViewById(R.id.tv_send));
        assertEquals(1, sent.size());
        assertEquals("f001早", sent.get(0));
        assertEquals("", et.getText().toString());

        // The media button swaps the emoji layout for the media layout within the same panel.
        tap(board.findViewById(R.id.iv_openMedia));
        assertTrue(shown(board.findViewById(R.id.layout_media)) && !shown(board.findViewById(R.id.layout_emj)));
        // The send-image cell is reported through onAction with its own id and closes the panel.
        tap(board.findViewById(R.id.layout_sendImg));
        assertEquals(Integer.valueOf(R.id.layout_sendImg), actions.get(0));
        assertTrue(!shown(panel));
        // The voice button shows the record button and hides the text input.
        tap(board.findViewById(R.id.iv_voice));
        assertTrue(shown(board.findViewById(R.id.tv_recorde)) && !shown(et));
    }

    @Test
    public void pushMessageReachesMainActivityAsMessageReceivedActionNew() {
        // MainActivity is started first; a local receiver of the test then checks what the push
        // path broadcasts.
        host.start(Host.intent(MainActivity.class, ""));
        final List<String> got = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getStringExtra("message") + "|" + intent.getStringExtra("extras"));
            }
        }, new IntentFilter("MESSAGE_RECEIVED_ACTION_NEW"));
        // The push message and its extras must arrive unchanged, joined here as "message|extras".
        JPushInterface.pushMessage(app, "你有新的互动", "{\"type\":\"2\"}");
        host.run(200);
        assertEquals(1, got.size());
        assertEquals("你有新的互动|{\"type\":\"2\"}", got.get(0));
    }

    // ---- small helpers ----

    private String sig() {
        // The IM signature from the login response kept in setUp.
        return member.get("user_sig").getAsString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View v, Class<T> cls) {
        // Pre-order search: the view itself if it matches, else the first match among its children
        // in order; null when none does.
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = firstOf(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        return null;
    }
}
