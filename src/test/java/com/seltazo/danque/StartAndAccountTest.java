/*
 * Runs the launch, main screen, login and account screens end to end under Robolectric, clicking
 * through them while the server replacement in Host answers. Each test builds its own Host; most
 * log the seeded phone in first, while the guest and first-run tests do not. Started activities
 * are only queued, so a test moves on by handing next() to host.start, and it passes results back
 * with receiveResult where a screen waits for one. Helpers confirm the newest dialog, type text,
 * send local broadcasts, and, through cfg, edit the server's settings in place so that later
 * answers change.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.activitys.*;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import static org.junit.Assert.*;

/** The start, the main screen, account and settings, run by clicks against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {
    private static final String PHONE = "13800000001";
    /**
     * There is no setup method: every test assigns a new Host first, so no state carries over
     * between tests.
     */
    private Host host;

    @Test
    public void firstRunFromSplashToMain() {
        host = new Host();
        Activity splash = host.start(Host.intent(SplashActivity.class, ""));
        // Waits for the splash to load its settings, which stores the shop page URL.
        host.run(2000);
        assertTrue(SPUtil.getString(splash, "WEB_SHOW_URL", "WEB_SHOW_URL_KEY", "").endsWith("/app/page/shop"));
        // The countdown label starts with the skip prompt.
        assertTrue(Host.texts(splash).toString().contains("跳过 "));
        host.click(splash, R.id.tv_time);
        // The splash only queued the next screen; host.start launches that intent.
        Activity interest = host.start(next());
        assertTrue(interest instanceof InterestActivity);
        host.run(500);
        host.click(interest, R.id.checkOK);
        host.click(interest, R.id.tv_submit);
        // Confirming the agreement dialog stores APP_SQ; the default of false means only a stored
        // true passes.
        positive(host);
        assertTrue(SPUtil.getBoolean(interest, "APP_SQ", "APP_SQ_KEY", false));
        RecyclerView rv = interest.findViewById(R.id.rv_list);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Rows are taken by child index: the first row's image and the third row's check mark.
        rv.getChildAt(0).findViewById(R.id.iv_img).performClick();
        rv.getChildAt(2).findViewById(R.id.iv_check).performClick();
        host.click(interest, R.id.iv_gomain);
        Activity main = host.start(next());
        assertTrue(main instanceof MainActivity);
        assertTrue(interest.isFinishing());
        // A device id is generated and stored in both preference stores with the same value, and
        // the first-start flag is stored as false; its default of true makes a missing write fail.
        String device = SPUtil.getString(main, "dqDeviceId", "dqDeviceId_key", "");
        assertFalse(device.isEmpty());
        assertEquals(device, SharedPreferencedUtils.getString(main, "dqDeviceId"));
        assertFalse(SharedPreferencedUtils.getBoolean(main, "is_first_start", true));
    }

    @Test
    public void guestOnTheMessageAndMeTabsStaysOnTheMainScreen() {
        host = new Host();
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.click(main, R.id.rb_found);
        host.run(800);
        host.click(main, R.id.rb_me);
        host.run(800);
        // Drains every queued intent, checking that none goes back to the splash; this also
        // empties the queue, so the next() below can only return an intent from the later clicks.
        for (Intent i; (i = next()) != null; ) assertNotEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(main.isFinishing());
        host.click(main, R.id.rb_home);
        host.click(main, R.id.rb_me);
        // A guest tapping the me tab from home is sent to login with CODE 110.
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(110, login.getIntExtra("CODE", 0));
    }

    @Test
    public void splashCoverCountdownAndNoSplash() throws Exception {
        host = new Host();
        Activity splash = host.start(Host.intent(SplashActivity.class, ""));
        host.run(2000);
        // Tapping the cover opens the web viewer with type 7 and the title from the server's
        // splash settings.
        splash.findViewById(R.id.splash_container).performClick();
        Intent web = next();
        assertEquals(WebUrlNewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(7, web.getIntExtra("WEB_TYPE", 0));
        assertEquals("健康生活从蛋雀开始", web.getStringExtra("WEB_TITLE"));
        // Waits past the countdown, after which the interest screen follows and the splash
        // finishes.
        host.run(6500);
        assertEquals(InterestActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Jump type 2 opens the cover's URL in a viewer.
        cfg(host).getAsJsonObject("splash").addProperty("jumpType", 2);
        Activity viewer = host.start(Host.intent(SplashActivity.class, ""));
        host.run(2000);
        viewer.findViewById(R.id.splash_container).performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Jump type 2 sends ACTION_VIEW with the cover's URL as data.
        assertEquals(host.server.url() + "/app/page/shop", view.getDataString());
        host.click(viewer, R.id.tv_time);
        assertEquals(InterestActivity.class.getName(), next().getComponent().getClassName());
        // No splash from the server: with the agreement given the ad stand-in answers "no ad" and the app moves on.
        cfg(host).remove("splash");
        // The agreement is preset and the SDK set up, so the splash without a cover moves straight
        // on and carries the launch extras to the interest screen.
        SPUtil.save(RuntimeEnvironment.getApplication(), "APP_SQ", "APP_SQ_KEY", true);
        App.initSDK(RuntimeEnvironment.getApplication());
        Activity bare = host.start(Host.intent(SplashActivity.class, "--ez isShare true --es type 1 --es infoId 2 --es detailId 0 --es userId 1"));
        host.run(2000);
        Intent out = next();
        assertEquals(InterestActivity.class.getName(), out.getComponent().getClassName());
        assertTrue(out.getBooleanExtra("isShare", false));
        assertEquals("2", out.getStringExtra("infoId"));
        assertTrue(bare.isFinishing());
    }

    @Test
    public void interestRulesAndReturningUser() {
        host = new Host();
        Activity in = host.start(Host.intent(InterestActivity.class, ""));
        host.run(1000);
        host.click(in, R.id.tv_submit);
        // Without the box checked, submit only toasts and opens no dialog.
        assertEquals("请先勾选同意", Host.toast());
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView rv = in.findViewById(R.id.rv_list);
        item(rv, 0).findViewById(R.id.iv_img).performClick();
        // With no agreement given yet, the button to go on stays disabled.
        assertFalse(in.findViewById(R.id.iv_gomain).isEnabled());
        // The agreement is saved directly rather than through the dialog, so the six taps below
        // count as picks.
        SPUtil.save(in, "APP_SQ", "APP_SQ_KEY", true);
        for (int i = 0; i < 6; i++) {
            item(rv, i).findViewById(R.id.iv_img).performClick();
        }
        int checked = 0;
        for (int i = 0; i < 6; i++) {
            // A picked image stays at full alpha and the others are dimmed, so counting alpha 1
            // counts the picks: six taps leave four.
            checked += item(rv, i).findViewById(R.id.iv_img).getAlpha() == 1f ? 1 : 0;
        }
        assertEquals("only four can be picked, the rest dim", 4, checked);
        host.click(in, R.id.tv_yonghu);
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Both agreement links open WebActivity, with CONTENT holding the matching agreement text.
        assertTrue(web.getStringExtra("CONTENT").contains("用户协议"));
        host.click(in, R.id.tv_yinsi);
        assertTrue(next().getStringExtra("CONTENT").contains("隐私政策"));
        // A returning user goes straight on, with the share extras.
        SharedPreferencedUtils.setBoolean(in, "is_first_start", false);
        Activity again = host.start(Host.intent(InterestActivity.class, "--ez isShare true --es type 3010 --es infoId 2 --es detailId 0 --es userId 1"));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isShare", false));
        assertEquals("0", main.getStringExtra("reportSource"));
        assertTrue(again.isFinishing());
        // The main screen routes the share through IntentUtils.jumpTo: 3010 opens that video.
        App.initSDK(RuntimeEnvironment.getApplication());
        host.start(main);
        Intent shared = next();
        assertEquals(VideoDetailActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals("2", shared.getStringExtra("ID"));
    }

    @Test
    public void mainTabsBroadcastsAndBack() throws Exception {
        host = new Host();
        host.login(PHONE, "123456");
        // Presets the shop URL and a device id, so the shop tab has a page to load and a deviceId
        // header to send.
        SPUtil.save(RuntimeEnvironment.getApplication(), "WEB_SHOW_URL", "WEB_SHOW_URL_KEY", host.server.url() + "/app/page/shop");
        SPUtil.save(RuntimeEnvironment.getApplication(), "dqDeviceId", "dqDeviceId_key", "dev-1");
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        host.run(1000);
        assertTrue(Host.texts(main).contains("首页"));
        host.click(main, R.id.rb_shequ);
        WebView shop = main.findViewById(R.id.webview);
        assertNotNull(shop);
        // The shop WebView's last load must carry the stored apptoken as token and the preset id
        // as deviceId.
        Map<String, String> headers = Shadows.shadowOf(shop).getLastAdditionalHttpHeaders();
        assertEquals(host.server.url() + "/app/page/shop", Shadows.shadowOf(shop).getLastLoadedUrl());
        assertEquals(SPUtil.getString(main, "apptoken", "apptoken_key", ""), headers.get("token"));
        assertEquals("dev-1", headers.get("deviceId"));
        // The bottom bar is hidden while the shop tab shows.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.layout_bottomLayout).getVisibility());
        // MAIN_TABS 4 selects rb_me and 3 selects rb_found.
        broadcast(host, new Intent("ACTION_MAIN_TABS").putExtra("MAIN_TABS", 4));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_me)).isChecked());
        broadcast(host, new Intent("ACTION_MAIN_TABS").putExtra("MAIN_TABS", 3));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_found)).isChecked());
        broadcast(host, new Intent("ACTION_ALERT_POINT"));
        // Counted after the points broadcast, so that broadcast's toast is left out of the count.
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        // The first back press only toasts and keeps the screen open.
        assertEquals("再按一次退出", Host.toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals("a second press within 2 s exits without a toast", toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutOpensLoginWith110() throws Exception {
        host = new Host();
        host.login(PHONE, "123456");
        MainActivity main = host.start(Host.intent(MainActivity.class, ""));
        Activity set = host.start(Host.intent(SystemSettingActivity.class, ""));
        // Logging out clears both the token and the stored member, and opens login with CODE 110.
        host.click(set, R.id.tv_logout);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(110, login.getIntExtra("CODE", 0));
        assertEquals("", SPUtil.getString(main, "apptoken", "apptoken_key", ""));
        assertEquals("", SPUtil.getString(main, "MEMBER", "MEMBER_KEY", ""));
    }

    @Test
    public void loginByCode() {
        host = new Host();
        LoginActivity login = host.start(Host.intent(LoginActivity.class, ""));
        type(login, R.id.et_phone, PHONE);
        host.click(login, R.id.tv_getCode);
        // The server keeps the last code it sent for each phone, so the test can type the real
        // code.
        String code = host.server.lastSmsCode(PHONE);
        assertNotNull(code);
        // After sending, the button shows a countdown in seconds.
        assertTrue(((TextView) login.findViewById(R.id.tv_getCode)).getText().toString().endsWith("S后发送"));
        type(login, R.id.et_pw, code);
        host.click(login, R.id.tv_login);
        // Login is refused until the agreement box is checked.
        assertEquals("请先勾选用户协议", Host.toast());
        host.click(login, R.id.cb_check);
        host.click(login, R.id.tv_login);
        // Confirming the dialog completes the login: a token is saved, main starts, and login
        // finishes.
        positive(host);
        assertFalse(SPUtil.getString(login, "apptoken", "apptoken_key", "").isEmpty());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginBranches() {
        host = new Host();
        LoginActivity login = host.start(Host.intent(LoginActivity.class, "--ei CODE 110"));
        // A three-digit number is not taken as a phone number.
        type(login, R.id.et_phone, "123");
        host.click(login, R.id.tv_getCode);
        assertEquals("请输入手机号", Host.toast());
        type(login, R.id.et_phone, PHONE);
        host.click(login, R.id.tv_getCode);
        // A wrong code that always differs from the real one: if the server's code is "0000" the
        // test types "1111", otherwise "0000". The failed login saves no token and leaves the
        // screen open.
        type(login, R.id.et_pw, "0000".equals(host.server.lastSmsCode(PHONE)) ? "1111" : "0000");
        host.click(login, R.id.cb_check);
        host.click(login, R.id.tv_login);
        positive(host);
        assertEquals("", SPUtil.getString(login, "apptoken", "apptoken_key", ""));
        assertFalse(login.isFinishing());
        // With the real code, login finishes.
        type(login, R.id.et_pw, host.server.lastSmsCode(PHONE));
        host.click(login, R.id.tv_login);
        positive(host);
        assertTrue(login.isFinishing());
        assertNull("CODE 110 returns to the caller", next());
        LoginActivity other = host.start(Host.intent(LoginActivity.class, "--ei CODE 1"));
        // CODE 1 shows a dialog holding that notice, found by searching its whole view tree; it is
        // dismissed before the next clicks.
        assertTrue(has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下线通知"));
        ShadowDialog.getLatestDialog().dismiss();
        host.click(other, R.id.tv_wx);
        // The tv_wx login only reports by toast that the app is missing, tv_qq starts nothing, and
        // the protocol link opens WebActivity.
        assertEquals("您未安装微信", Host.toast());
        host.click(other, R.id.tv_qq);
        assertNull(next());
        host.click(other, R.id.tv_protocol);
        assertEquals(WebActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loginBySmsBindPhoneAndChangePhone() throws Exception {
        host = new Host();
        Activity sms = host.start(Host.intent(LoginBySMSActivity.class, ""));
        type(sms, R.id.et_phone, PHONE);
        host.click(sms, R.id.tv_getCode);
        type(sms, R.id.et_pw, host.server.lastSmsCode(PHONE));
        // SMS login starts main, saves a token and finishes.
        host.click(sms, R.id.tv_login);
        Intent started = next();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(SPUtil.getString(sms, "apptoken", "apptoken_key", "").isEmpty());
        assertTrue(sms.isFinishing());
        // A WeChat open id with no phone yet: bind one, then the token and the main screen.
        SPUtil.remove(sms, "apptoken", "apptoken_key");
        // An open id with TYPE 0 opens the binding screen; the new phone gets its own code from
        // the server.
        Activity bind = host.start(Host.intent(BindPhoneActivity.class, "--es CODE wx-open-9 --ei TYPE 0"));
        type(bind, R.id.et_phone, "13700000005");
        host.click(bind, R.id.tv_getCode);
        type(bind, R.id.et_code, host.server.lastSmsCode("13700000005"));
        host.click(bind, R.id.tv_submit);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(SPUtil.getString(bind, "apptoken", "apptoken_key", "").isEmpty());
        // Change the phone of the signed-in user, then the binding screen shows it.
        host.login(PHONE, "123456");
        Activity change = host.start(Host.intent(ChangePhoneActivity.class, ""));
        type(change, R.id.et_phone, "13900000009");
        host.click(change, R.id.tv_getCode);
        type(change, R.id.et_pw, host.server.lastSmsCode("13900000009"));
        host.click(change, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Activity account = host.start(Host.intent(AccountBindActivity.class, ""));
        host.run(500);
        // The binding screen shows the new phone masked and the other login as unbound; tapping
        // layout_wx toasts.
        assertTrue(Host.texts(account).contains("139****0009"));
        assertTrue(Host.texts(account).contains("未绑定"));
        host.click(account, R.id.layout_wx);
        assertEquals("您未安装微信", Host.toast());
    }

    @Test
    public void profileEditAndSave() throws Exception {
        host = new Host();
        host.login(PHONE, "123456");
        Activity info = host.start(Host.intent(PersionnalInfoActivity.class, ""));
        host.run(500);
        // The seeded nickname is shown once the profile has loaded.
        assertTrue(Host.texts(info).contains("蛋雀小王"));
        host.click(info, R.id.tv_name);
        Intent edit = next();
        // The edit screen is launched from the queued intent; an empty nickname is refused.
        Activity modify = host.start(edit);
        type(modify, R.id.ed_text, "");
        host.click(modify, R.id.tv_nav_right);
        assertEquals("请填写昵称", Host.toast());
        type(modify, R.id.ed_text, "新名字");
        host.click(modify, R.id.tv_nav_right);
        // The edit screen's result is handed back to the profile as the answer to its request.
        Shadows.shadowOf(info).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(modify).getResultIntent());
        host.click(info, R.id.tv_sex_woman);
        // A picture picked in UpLoadPicActivity goes to OSS, and its URL is saved as the avatar.
        host.click(info, R.id.cb_header);
        Intent pick = next();
        Activity up = host.start(pick);
        File png = new File(info.getCacheDir(), "me.png");
        // Borrows the server's private static png(String) through reflection to get image bytes,
        // which are written to a file in the cache.
        Method art = server.ApiServer.class.getDeclaredMethod("png", String.class);
        art.setAccessible(true);
        try (FileOutputStream o = new FileOutputStream(png)) {
            o.write((byte[]) art.invoke(null, "me.png"));
        }
        // The upload screen's queued picker request is answered with the file's URI.
        Shadows.shadowOf(up).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picture is shrunk and uploaded on worker threads: wait for each in real time.
        for (int i = 0; i < 50 && Shadows.shadowOf(up).getResultIntent() == null; i++) host.run(200);
        Intent picked = Shadows.shadowOf(up).getResultIntent();
        // The shrunk picture's result is handed to the profile, which then uploads it.
        Shadows.shadowOf(info).receiveResult(pick, Shadows.shadowOf(up).getResultCode(), picked);
        String avatar = "";
        // Polls the server's my_info up to 50 times, 500 ms apart, until the avatar points into
        // /dynamic/png/.
        for (int i = 0; i < 50 && !avatar.contains("/dynamic/png/"); i++) {
            host.run(500);
            avatar = host.data("my/my_info").getAsJsonObject().get("avatar").getAsString();
        }
        assertTrue(avatar.startsWith(host.server.url() + "/dynamic/png/"));
        // The uploaded file's Content-Length must equal the size of the shrunk file at
        // COMPRESS_PATH.
        assertEquals(new File(picked.getStringExtra("COMPRESS_PATH")).length(), new java.net.URL(avatar).openConnection().getContentLengthLong());
        // The birthday from the date picker.
        host.click(info, R.id.tv_birthday);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The date dialog's custom view holds the three wheels, year, month and day, in its first
        // child.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        int[] ymd = {1995, 8, 20};
        // Setting 1995, 8 and 20 later shows as 1995-08-20.
        for (int i = 0; i < 3; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(ymd[i]);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        // Interests: 跑步 off, 健身 on.
        host.click(info, R.id.tv_aiHao);
        Activity tags = host.start(next());
        host.run(500);
        LinearLayout ll = tags.findViewById(R.id.ll_tags);
        // The first tag starts checked; unchecking it and checking the second saves interests
        // "3,2" on the server when the tag screen closes.
        assertTrue(((CheckBox) ll.getChildAt(0)).isChecked());
        ((CheckBox) ll.getChildAt(0)).setChecked(false);
        ((CheckBox) ll.getChildAt(1)).setChecked(true);
        host.click(tags, R.id.tv_nav_right);
        assertTrue(tags.isFinishing());
        assertEquals("3,2", host.data("my/my_info").getAsJsonObject().get("interests").getAsString());
        // Saving toasts and closes the profile; a fresh profile then shows the new name, the
        // birthday and the uploaded avatar.
        host.click(info, R.id.btn_save);
        assertEquals("修改成功", Host.toast());
        assertTrue(info.isFinishing());
        Activity again = host.start(Host.intent(PersionnalInfoActivity.class, ""));
        host.run(1500);
        assertTrue(Host.texts(again).contains("新名字"));
        assertTrue(Host.texts(again).contains("1995-08-20"));
        BitmapDrawable head = (BitmapDrawable) ((ImageView) again.findViewById(R.id.iv_header)).getDrawable();
        // A bitmap description that lacks the default image's name means the saved avatar loaded.
        assertFalse("the saved avatar, not the default", Shadows.shadowOf(head.getBitmap()).getDescription().contains("morentou"));
    }

    @Test
    public void settingsAndBlockedList() throws Exception {
        host = new Host();
        host.login(PHONE, "123456");
        // Adds one blocked entry, source 11 and info 2, straight through the server; code 200
        // confirms it.
        assertEquals(200, host.call("POST", "common/shielding/add", "shieldingSource=11&shieldInfoId=2").get("code").getAsInt());
        // The version check: the installed version against the server's 1.2.0.
        PackageInfo pkg = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        pkg.versionName = "1.2.0";
        Activity set = host.start(Host.intent(SystemSettingActivity.class, ""));
        host.click(set, R.id.tv_version);
        assertEquals("已是最新版本", Host.toast());
        host.click(set, R.id.cb_wifi);
        // Wi-Fi autoplay is stored as true; its default of false makes a missing write fail.
        assertTrue(SPUtil.getBoolean(set, "INFOS", "INFOS_WIFI_AUTO_PLAY", false));
        host.click(set, R.id.rb_font_large);
        // The large font choice stores size 21.
        assertEquals(21, SPUtil.getInt(set, "INFOS", "INFOS_SYS_FONT_SIZE", 0));
        host.click(set, R.id.tv_account_bind);
        assertEquals(AccountBindActivity.class.getName(), next().getComponent().getClassName());
        host.click(set, R.id.tv_pingbi);
        Intent list = next();
        // The blocked list opens with TYPE 1 and holds the single entry added above.
        assertEquals(1, list.getIntExtra("TYPE", 0));
        Activity blocked = host.start(list);
        host.run(500);
        RecyclerView rv = blocked.findViewById(R.id.recycle);
        assertEquals(1, rv.getAdapter().getItemCount());
        item(rv, 0).findViewById(R.id.tv_title).performClick();
        assertEquals(UserDelActivity.class.getName(), next().getComponent().getClassName());
        // The row's action removes the entry, and after the server answers the list is empty.
        item(rv, 0).findViewById(R.id.tv_action).performClick();
        host.run(500);
        assertEquals(0, rv.getAdapter().getItemCount());
        // With an older installed version, the dialog's title names the server's version, and its
        // positive button opens the apk URL as intent data.
        pkg.versionName = "1.0.0";
        Activity old = host.start(Host.intent(SystemSettingActivity.class, ""));
        host.click(old, R.id.tv_version);
        android.app.AlertDialog update = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v1.2.0", Shadows.shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertEquals(host.server.url() + "/app/file/danque.apk", next().getDataString());
    }

    @Test
    public void helpFeedbackAndAbout() throws Exception {
        host = new Host();
        host.login(PHONE, "123456");
        Activity help = host.start(Host.intent(SystemHelpActivity.class, ""));
        host.run(500);
        RecyclerView rv = help.findViewById(R.id.recycle);
        // Three help rows; the first opens content about points.
        assertEquals(3, rv.getAdapter().getItemCount());
        item(rv, 0).performClick();
        assertTrue(next().getStringExtra("CONTENT").contains("积分"));
        Activity fk = host.start(Host.intent(FanKuiActivity.class, ""));
        // Empty feedback is refused with a toast.
        host.click(fk, R.id.tv_submit);
        assertEquals("请输入反馈内容", Host.toast());
        type(fk, R.id.et_content, "希望加夜间模式");
        host.click(fk, R.id.tv_submit);
        assertEquals("提交成功", Host.toast());
        assertTrue(Host.texts(fk).contains("希望加夜间模式"));
        // A row shows its reply; 删除 removes it here and on the server.
        RecyclerView fks = ((RefreshRecyclerView) fk.findViewById(R.id.recycle)).getRecyclerView();
        // Three rows, one of them the feedback just sent.
        assertEquals(3, fks.getAdapter().getItemCount());
        // Tapping the first row's fontLayout asks for confirmation; confirming removes the row
        // from the list and from the server's total.
        item(fks, 0).findViewById(R.id.fontLayout).performClick();
        positive(host);
        assertEquals(2, fks.getAdapter().getItemCount());
        assertEquals(2, host.data("app/feedback/index?page=1&pageSize=10").getAsJsonObject().get("total").getAsInt());
        Activity about = host.start(Host.intent(AboutUsActivity.class, ""));
        host.run(300);
        // The about page lists the service phone number.
        assertTrue(Host.texts(about).toString().contains("400-800-1234"));
    }

    @Test
    public void expiredTokenRestartsTheAppButNotOnLogin() {
        host = new Host();
        // A stale token and member are preset; when the profile's request is rejected, the app
        // clears both, restarts at the splash and finishes the profile.
        SPUtil.save(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", "stale");
        SPUtil.save(RuntimeEnvironment.getApplication(), "MEMBER", "MEMBER_KEY", "{}");
        Activity info = host.start(Host.intent(PersionnalInfoActivity.class, ""));
        host.run(500);
        assertEquals("", SPUtil.getString(info, "apptoken", "apptoken_key", ""));
        assertEquals("", SPUtil.getString(info, "MEMBER", "MEMBER_KEY", ""));
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(info.isFinishing());
        // The same answer while the login screen is in front leaves everything as it is.
        Activity login = host.start(Host.intent(LoginActivity.class, ""));
        SPUtil.save(login, "apptoken", "apptoken_key", "stale");
        // Calls mineInfoNew directly, with an empty callback, while login is in front; the same
        // rejection then keeps the stale token and starts nothing.
        new com.seltazo.danque.net.Api(login).mineInfoNew(new com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp<com.seltazo.danque.beans.MemberBean>() {
            @Override
            public void onRequestSuccess(com.seltazo.danque.beans.MemberBean m) {
            }
        });
        host.run(500);
        assertEquals("stale", SPUtil.getString(login, "apptoken", "apptoken_key", ""));
        assertNull(next());
        assertFalse(login.isFinishing());
    }

    /**
     * The newest dialog must be the support AlertDialog, or the cast fails; after the click it
     * waits for what the confirmation sets off.
     */
    private static void positive(Host host) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(500);
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given text exactly.
     */
    private static boolean has(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row at i, after the list has been laid out again. */
    private static android.view.View item(RecyclerView rv, int i) {
        int w = android.view.View.MeasureSpec.makeMeasureSpec(rv.getWidth(), android.view.View.MeasureSpec.EXACTLY);
        int h = android.view.View.MeasureSpec.makeMeasureSpec(rv.getHeight(), android.view.View.MeasureSpec.EXACTLY);
        rv.measure(w, h);
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.getChildAt(i);
    }

    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sends on the application's local broadcast manager, then waits so the receivers' work
     * finishes before the checks.
     */
    private static void broadcast(Host host, Intent intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        host.run(500);
    }

    /** The server replacement's settings (splash, shop), to take one away. */
    private static JsonObject cfg(Host host) throws Exception {
        Field db = host.server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(host.server);
        Field cfg = store.getClass().getDeclaredField("cfg");
        cfg.setAccessible(true);
        return (JsonObject) cfg.get(store);
    }
}
