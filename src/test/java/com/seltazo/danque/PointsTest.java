/*
 * Drives the points, sign-in and withdrawal screens under Robolectric against the server
 * replacement held by Host, with setUp logging the seeded user in before each test. A test starts
 * an activity, lets host.run wait for the server's answers, then reads views, clicks, and checks
 * both the screen and what the server reports through host.call. Started activities are only
 * queued, never launched, and next() takes their intents off that queue one at a time, so each
 * check uses up the intent of the action just before it. The row and scrollToEnd helpers lay lists
 * out so that rows below the visible screen can be reached.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.activitys.AccountBindActivity;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.JifenActivity;
import com.seltazo.danque.activitys.JifenHisActivity;
import com.seltazo.danque.activitys.JifenWithdrawActivity;
import com.seltazo.danque.activitys.JifenWithdrawHistoryActivity;
import com.seltazo.danque.activitys.QianDaoActivity;
import com.seltazo.danque.activitys.TixianActivity;
import com.seltazo.danque.activitys.TixianHistoryActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.fragments.CashWithDrawHistoryFragment;
import com.seltazo.danque.fragments.HomeNewFragment;
import com.seltazo.danque.fragments.ProductWithDrawHistoryFragment;
import com.seltazo.danque.fragments.QiandaoDialog;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.JifenDialog;
import com.seltazo.danque.views.UpdateAppDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Points, sign-in and withdrawals, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Replaced in setUp before every test, so each test starts from the seeded state, such as the
     * 1250-point balance the screens are checked against.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Logs in before any screen starts, so the activities and host.call load this user's
        // balance and records.
        host.login("13800000001", "123456");
    }

    // ---- helpers ----

    private int points() throws Exception {
        // Reads data.points from the server's answer rather than from a view, so a check after a
        // click proves the server's count changed and not only a label.
        return host.call("GET", "points/points/get_my_points", null).getAsJsonObject("data").get("points").getAsInt();
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException and a missing id throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The next activity the app asked for (not started). */
    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> cls) {
        Intent i = next();
        // Fails with the expected class name when the queue is empty, rather than with a bare
        // NullPointerException on getComponent.
        assertNotNull("nothing opened, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /** Lays the list out and returns its row at the position. */
    private View row(RecyclerView rv, int pos) {
        // Measures at an exact 1080 by 20000 px so the layout manager lays out far more rows than
        // a phone screen would; findViewByPosition returns null for any row not laid out, so rows
        // past that height stay out of reach.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** Scrolls the list to its end as a user would, so the refresh layout loads the next page. */
    private void scrollToEnd(RecyclerView rv) {
        // 100000 px is more than these lists hold, so the last row comes into view and the refresh
        // layout starts loading more; host.run(2500) then waits for that page.
        rv.scrollBy(0, 100000);
        host.run(2500);
    }

    /** Whether ToastCustom showed the text (its toasts carry their own view). */
    private static boolean pointsToastShown(String text) {
        // These toasts show text through their own view, so the helper reads the text of each
        // shown toast's TextView; only an exact match counts.
        for (Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.equals(((TextView) t.getView()).getText().toString())) return true;
        }
        return false;
    }

    private static Fragment found(FragmentManager fm, Class<?> cls) {
        // Looks only at this manager's own fragments, not nested ones, and returns the first
        // instance of the class or null; fragments held inside another fragment need that
        // fragment's child manager.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void pointsScreenShowsBalanceTasksTickerAndOpensItsPages() {
        // The expected values come from the seed: 1250 points read as 12.50 yuan, so 100 points
        // make one yuan, and the task list has seven rows.
        JifenActivity a = host.start(Host.intent(JifenActivity.class, ""));
        host.run(500);
        assertEquals("1250", text(a, R.id.tixian_num));
        assertEquals("12.50元", text(a, R.id.tixian_shuom1));
        RecyclerView tasks = a.findViewById(R.id.recycleview);
        assertEquals(7, tasks.getAdapter().getItemCount());
        assertEquals("每日打开App", text(row(tasks, 0), R.id.five_yuan1));
        RecyclerView ticker = a.findViewById(R.id.recycleview_tx);
        assertNotNull(ticker.getAdapter());

        // Each click is followed by its own assertOpens so the intent queue stays in step with the
        // clicks.
        host.click(a, R.id.tixian_num_mingxi);
        assertOpens(JifenHisActivity.class);
        host.click(a, R.id.tixian_shuom2);
        assertOpens(JifenWithdrawActivity.class);
        host.click(a, R.id.tv_nav_right);
        assertOpens(QianDaoActivity.class);
        host.click(a, R.id.tixian_shuom11);
        // The rule page opens in the web viewer, so its address is checked through the WEB_URL
        // extra.
        Intent rule = next();
        assertEquals(WebUrlNewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("WEB_URL").endsWith("/app/page/pointsRule"));
    }

    @Test
    public void taskRowsLeadWhereTheirTypeSendsThem_andInviteShowsTheQrCode() {
        JifenActivity a = host.start(Host.intent(JifenActivity.class, ""));
        RecyclerView tasks = a.findViewById(R.id.recycleview);
        row(tasks, 0).findViewById(R.id.fif_yuan1).performClick(); // jumpType 4: home feed
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("TYPE", 0));
        // Besides starting MainActivity, the home feed task saves tab 0 in preferences; the
        // default of -1 makes a missing save fail.
        assertEquals(0, SPUtil.getInt(a, "MAIN_TABS", "MAIN_TABS_KEY", -1));
        row(tasks, 2).findViewById(R.id.fif_yuan1).performClick(); // jumpType 9: shop tab
        assertEquals(9, next().getIntExtra("TYPE", 0));
        row(tasks, 4).findViewById(R.id.fif_yuan1).performClick(); // jumpType 7
        assertOpens(AccountBindActivity.class);
        row(tasks, 6).findViewById(R.id.fif_yuan1).performClick(); // jumpType 3
        Intent post = next();
        assertEquals(CreateDongTaiActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("发布动态", post.getStringExtra("CLASS_NAME"));

        // Invite: the rule link does nothing before the QR code data has arrived.
        host.click(a, R.id.tv_yaoqing_guizei);
        assertNull(next());
        row(tasks, 5).findViewById(R.id.fif_yuan1).performClick(); // jumpType 1
        host.run(500);
        // The overlay and its non-empty tv_yaoqing_del text appear only once the QR data is back,
        // hence the wait after the click.
        assertEquals(View.VISIBLE, a.findViewById(R.id.yaoqing_alert).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_yaoqing_del).getVisibility());
        assertFalse(text(a, R.id.tv_yaoqing_del).isEmpty());
        host.click(a, R.id.tv_yaoqing_guizei);
        assertTrue(next().getStringExtra("WEB_URL").endsWith("/app/page/inviteRule"));
        host.click(a, R.id.iv_close2);
        // Closing hides the overlay with GONE, not INVISIBLE.
        assertEquals(View.GONE, a.findViewById(R.id.yaoqing_alert).getVisibility());
    }

    @Test
    public void signInFillsTheGridOnce_andASecondSignInIsRefused() throws Exception {
        QianDaoActivity a = host.start(Host.intent(QianDaoActivity.class, ""));
        host.run(500);
        RecyclerView grid = a.findViewById(R.id.recycleview);
        assertEquals(7, grid.getAdapter().getItemCount());
        // The seven-day grid labels its last cell for day seven.
        assertEquals("第7天", text(row(grid, 6), R.id.qiandao_day1));
        // The streak is read from the screen rather than fixed, so the test holds whatever the
        // seed's streak; after signing in it must be exactly one more.
        int days = Integer.parseInt(text(a, R.id.sign_day));
        int before = points();
        assertTrue(a.findViewById(R.id.btn_sign).isEnabled());

        host.click(a, R.id.btn_sign);
        host.run(500);
        // Passing the toast as the message shows the actual text if it does not start as expected.
        assertTrue(Host.toast(), Host.toast().startsWith("签到成功"));
        assertFalse(a.findViewById(R.id.btn_sign).isEnabled());
        assertEquals(String.valueOf(days + 1), text(a, R.id.sign_day));
        assertTrue(points() > before);

        // The grid knows today is signed; the server refuses another sign-in too.
        ShadowToast.reset();
        // After the reset, the grid tap's toast cannot be confused with the earlier success toast.
        row(grid, 0).findViewById(R.id.layout_qiandao_count).performClick();
        host.run(300);
        assertEquals("今日已签到", Host.toast());
        // Read before the second attempt so the final equality shows the refused sign-in awarded
        // nothing.
        int after = points();
        host.click(a, R.id.btn_sign);
        assertEquals("今日已签到，明天再来吧", Host.toast());
        assertEquals(after, points());
    }

    @Test
    public void reminderSwitchIsSavedOnServerAndDevice_andTasksOpenTheInviteOverlay() throws Exception {
        QianDaoActivity a = host.start(Host.intent(QianDaoActivity.class, ""));
        host.run(500);
        android.widget.Switch sw = a.findViewById(R.id.switch_wifi);
        // The switch starts on from the seeded user's setting.
        assertTrue(sw.isChecked()); // the seeded user has the reminder on
        sw.performClick();
        host.run(500);
        // A default of true means only a stored false passes, so the device copy must have been
        // written.
        assertFalse(SPUtil.getBoolean(a, "QIANDAO", "QIANDAO_KEY", true));
        // The server's copy is checked too: signInTip becomes 0 when the reminder is off.
        assertEquals(0, host.call("GET", "points/sign_in/days", null).getAsJsonObject("data").get("signInTip").getAsInt());
        sw.performClick();
        host.run(500);
        // Here the default is false, so only a stored true passes.
        assertTrue(SPUtil.getBoolean(a, "QIANDAO", "QIANDAO_KEY", false));

        RecyclerView tasks = a.findViewById(R.id.recycleview_jf);
        assertEquals(7, tasks.getAdapter().getItemCount());
        // Row 5 is the invite task, which opens the same invite overlay as on the points screen.
        row(tasks, 5).findViewById(R.id.fif_yuan1).performClick();
        host.run(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.yaoqing_alert).getVisibility());
        assertFalse(text(a, R.id.tv_yaoqing_content).isEmpty());
        host.click(a, R.id.qiandao_tips);
        assertTrue(next().getStringExtra("WEB_URL").endsWith("/app/page/signRule"));
    }

    @Test
    public void homeTabOffersTheSignInDialog_andItsSubmitSignsIn() throws Exception {
        MainActivity m = host.start(Host.intent(MainActivity.class, ""));
        // The main screen gets a longer wait before its home fragment and dialogs are looked up.
        host.run(1500);
        Fragment home = found(m.getSupportFragmentManager(), HomeNewFragment.class);
        FragmentManager fm = home.getChildFragmentManager();
        // Both the points dialog for opening the app and the sign-in dialog are children of the
        // home fragment, so they are searched in its child manager.
        assertNotNull("points dialog for opening the app", found(fm, JifenDialog.class));
        QiandaoDialog dialog = (QiandaoDialog) found(fm, QiandaoDialog.class);
        assertNotNull(dialog);
        View v = dialog.getView();
        String streak = text(v, R.id.tixian_text1);
        assertEquals(7, ((RecyclerView) v.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        v.findViewById(R.id.tv_submit).performClick();
        host.run(500);
        assertTrue(Host.toast().startsWith("签到成功"));
        // The streak label must differ after submitting, and the server must report today as
        // signed.
        assertFalse(streak.equals(text(v, R.id.tixian_text1)));
        assertTrue(host.call("GET", "points/sign_in/days", null).getAsJsonObject("data").get("todaySignIn").getAsBoolean());
    }

    @Test
    public void pointsRecordsPageByPage() throws Exception {
        // Ten transfers of 0.01 each add ten records of -1 point, one point per 0.01. With ten
        // rows to a page, the first page holds those ten, and scrolling adds the three seeded
        // rows: row 0 is a new -1 and row 12 the seeded +100.
        for (int i = 0; i < 10; i++) host.call("GET", "pay/wechat/transfer?paymentAmount=0.01", null);
        JifenHisActivity a = host.start(Host.intent(JifenHisActivity.class, ""));
        host.run(500);
        RecyclerView rv = a.findViewById(R.id.recycleview);
        assertEquals(10, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("-1", text(row(rv, 0), R.id.tixian_status));
        assertEquals("+100", text(row(rv, 12), R.id.tixian_status));
    }

    @Test
    public void cashWithdrawalLowersTheBalance_productPageAndRecordsOpen() throws Exception {
        FragmentActivity a = host.start(Host.intent(JifenWithdrawActivity.class, ""));
        host.run(500);
        // 1250 points show as 12.50.
        assertEquals("12.50", text(a, R.id.tv_money));
        TextView amount = a.findViewById(R.id.et_money);
        // 20 is over the 12.50 balance and is refused; 0 counts as no amount; 2.5 goes through and
        // takes 250 points, leaving 1000, which shows as 10.00.
        amount.setText("20");
        host.click(a, R.id.tv_sure);
        assertEquals("金额不足", Host.toast());
        amount.setText("0");
        host.click(a, R.id.tv_sure);
        assertEquals("请输入提现金额", Host.toast());
        amount.setText("2.5");
        host.click(a, R.id.tv_sure);
        host.run(500);
        assertEquals("提现成功", Host.toast());
        assertEquals("10.00", text(a, R.id.tv_money));
        assertEquals(1000, points());
        android.webkit.WebView web = a.findViewById(R.id.webview);
        // The product exchange is a web page loaded into the screen's own WebView.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/app/page/exchange"));
        host.click(a, R.id.iv_introduce);
        assertTrue(next().getStringExtra("WEB_URL").endsWith("/app/page/transferRule"));

        host.click(a, R.id.iv_nav_right);
        Activity h = host.follow();
        assertEquals(JifenWithdrawHistoryActivity.class, h.getClass());
        host.run(500);
        // Both history tabs' fragments are looked up in the history activity's manager once their
        // lists have loaded.
        FragmentManager hfm = ((FragmentActivity) h).getSupportFragmentManager();
        RecyclerView cash = found(hfm, CashWithDrawHistoryFragment.class).getView().findViewById(R.id.recycleview);
        RecyclerView goods = found(hfm, ProductWithDrawHistoryFragment.class).getView().findViewById(R.id.recycleview);
        // Three cash records: the new 2.5 at the top and the seeded ones below, the last of them a
        // failed withdrawal; the goods tab holds two.
        assertEquals(3, cash.getAdapter().getItemCount());
        assertEquals("金额 2.5 元", text(row(cash, 0), R.id.tixian_count));
        assertEquals("提现失败", text(row(cash, 2), R.id.tixian_status));
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("兑换成功", text(row(goods, 0), R.id.tixian_status));
        row(goods, 0).performClick();
        // A goods row opens a transfer page whose address carries more after the checked part,
        // hence contains and not endsWith.
        assertTrue(next().getStringExtra("WEB_URL").contains("/app/page/transfers-"));
    }

    @Test
    public void cashWithdrawalTakesALoneDecimalPointAsNoAmount() throws Exception {
        FragmentActivity a = host.start(Host.intent(JifenWithdrawActivity.class, ""));
        host.run(500);
        ((TextView) a.findViewById(R.id.et_money)).setText(".");
        host.click(a, R.id.tv_sure);
        assertEquals("请输入提现金额", Host.toast());
        assertEquals("12.50", text(a, R.id.tv_money));
    }

    @Test
    public void tixianWithdrawsTheChosenAmount_overTheBalanceIsRefused() throws Exception {
        TixianActivity a = host.start(Host.intent(TixianActivity.class, ""));
        host.run(500);
        // The same 1250 points appear here as 12.50.
        assertEquals("12.50", text(a, R.id.tixian_num));
        RecyclerView amounts = a.findViewById(R.id.recycleview);
        assertEquals(5, amounts.getAdapter().getItemCount());
        // Submitting before any amount is chosen only toasts.
        host.click(a, R.id.layout_qiandao_count);
        assertEquals("请选择提现金额", Host.toast());

        row(amounts, 1).findViewById(R.id.five_yuan).performClick(); // 5元
        host.click(a, R.id.layout_qiandao_count);
        host.run(500);
        // 12.50 less the chosen 5 leaves 7.50, which is 750 points on the server.
        assertEquals("7.50", text(a, R.id.tixian_num));
        assertEquals(750, points());
        row(amounts, 3).findViewById(R.id.five_yuan).performClick(); // 20元
        host.click(a, R.id.layout_qiandao_count);
        // The 20 choice is more than the 7.50 left, so it is refused and the balance stays.
        assertTrue(Host.toast(), Host.toast().startsWith("余额不足"));
        assertEquals("7.50", text(a, R.id.tixian_num));

        host.click(a, R.id.tixian_shuom);
        assertTrue(next().getStringExtra("WEB_URL").endsWith("/app/page/transferRule"));
        host.click(a, R.id.tv_nav_right);
        assertOpens(TixianHistoryActivity.class);
    }

    @Test
    public void tixianRuleLinkWithoutTheAmountsOpensNothing() {
        // No server answers: the amounts and the rule's address never arrive.
        System.setProperty("danque.api", "http://127.0.0.1:1");
        TixianActivity a = host.start(Host.intent(TixianActivity.class, ""));
        host.run(500);
        host.click(a, R.id.tixian_shuom);
        // With no answer, the rule's address is never known, so the link starts nothing.
        assertNull(next());
    }

    @Test
    public void tixianHistoryPages_andRefreshDoesNotRepeatRows() throws Exception {
        // The ten transfers plus the two seeded withdrawals make 12 rows once the second page
        // loads.
        for (int i = 0; i < 10; i++) host.call("GET", "pay/wechat/transfer?paymentAmount=0.01", null);
        TixianHistoryActivity a = host.start(Host.intent(TixianHistoryActivity.class, ""));
        host.run(500);
        RecyclerView rv = a.findViewById(R.id.recycleview);
        assertEquals(10, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        android.support.v4.widget.SwipeRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).autoRefresh();
        host.run(2500);
        // Refreshing reloads from the first page, so the list is back to 10 rather than 22
        // appended rows.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void pointAwardsReachTheServerAndShowAsTheCodeSays() throws Exception {
        MainActivity m = host.start(Host.intent(MainActivity.class, ""));
        host.run(1500);
        int before = points();
        ShadowToast.reset();
        LocalBroadcastManager.getInstance(m).sendBroadcast(new Intent("ACTION_ALERT_POINT")); // addPoints(fm, 3)
        host.run(500);
        // The points broadcast awards 10 on the server and shows the +10 toast.
        assertEquals(before + 10, points());
        assertTrue(pointsToastShown("积分 +10"));

        // Crossing a 500-point step shows the level-up dialog; the same content twice earns once.
        host.call("GET", "pay/wechat/transfer?paymentAmount=" + ((points() - 495) / 100.0), null);
        Api api = new Api(m);
        FragmentManager fm = m.getSupportFragmentManager();
        api.addPointsParam(fm, 4, 77, 1);
        host.run(500);
        // The award for type 4 and infoId 77 reaches 500, which shows the level-up dialog in this
        // manager.
        assertEquals(500, points());
        UpdateAppDialog up = (UpdateAppDialog) found(fm, UpdateAppDialog.class);
        assertNotNull(up);
        api.addPointsParam(fm, 4, 77, 1);
        host.run(500);
        // A second award for the same type and infoId leaves 500, and the server explains why when
        // asked directly.
        assertEquals(500, points());
        assertEquals("该内容已获得过积分", host.call("GET", "points/points/add_points?type=4&infoId=77", null).get("msg").getAsString());

        // A daily task whose count is used up gives nothing and shows nothing.
        ShadowToast.reset();
        api.addPoints(fm, 8);
        host.run(500);
        // After the reset, a null latest toast shows that type 8, whose daily count is used up in
        // the seed, showed nothing.
        assertNull(ShadowToast.getLatestToast());
    }
}
