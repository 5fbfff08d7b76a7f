package com.seltazo.danque;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.activitys.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndAccountTest {
    @Test
    public void explore() throws Exception {
        Host host = new Host();
        host.login("13800000001", "123456");
        Object[][] cls = {{LoginActivity.class, "--ei CODE 1"}, {LoginBySMSActivity.class, ""}, {BindPhoneActivity.class, "--es CODE wx1 --ei TYPE 0"}, {ChangePhoneActivity.class, ""},
                {AccountBindActivity.class, ""}, {PersionnalInfoActivity.class, ""}, {SystemSettingActivity.class, ""}, {CommonUserListActivity.class, "--ei TYPE 1"},
                {AboutUsActivity.class, ""}, {FanKuiActivity.class, ""}, {SystemHelpActivity.class, ""}, {CheckingActivity.class, ""}, {WebActivity.class, "--es CONTENT <p>hi</p>"}, {WebUrlNewActivity.class, "--es WEB_TITLE T --es WEB_URL http://x"}};
        for (Object[] c : cls) {
            try {
                Activity a = host.start(Host.intent((Class<?>) c[0], (String) c[1]));
                host.run(2000);
                System.out.println("== " + ((Class<?>) c[0]).getSimpleName() + " " + Host.texts(a) + " toast=" + Host.toast());
                Host.screenshot(a);
            } catch (Throwable t) {
                System.out.println("== " + c[0] + " FAIL");
                t.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void firstRun() throws Exception {
        Host host = new Host();
        Activity splash = host.start(Host.intent(SplashActivity.class, ""));
        host.run(2500);
        System.out.println("splash " + Host.texts(splash) + " shop=" + SPUtil.getString(splash, "WEB_SHOW_URL", "WEB_SHOW_URL_KEY", "?"));
        host.click(splash, R.id.tv_time);
        Activity in = host.follow();
        System.out.println("next " + in);
        host.run(1000);
        Host.screenshot(in);
        System.out.println("interest " + Host.texts(in));
        host.click(in, R.id.checkOK);
        host.click(in, R.id.tv_submit);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d);
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(500);
        RecyclerView rv = in.findViewById(R.id.rv_list);
        System.out.println("rv " + rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.iv_img).performClick();
        rv.getChildAt(2).findViewById(R.id.iv_check).performClick();
        host.run(300);
        Host.screenshot(in);
        host.click(in, R.id.iv_gomain);
        System.out.println("toast " + Host.toast());
        Activity main = host.follow();
        System.out.println("main " + main);
        host.run(2000);
        Host.screenshot(main);
        System.out.println("main " + Host.texts(main));
    }
}
