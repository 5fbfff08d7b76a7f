package com.seltazo.danque;

import android.app.Activity;

import com.seltazo.danque.activitys.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeAndUsersTest {
    @Test
    public void explore() throws Exception {
        Host host = new Host();
        host.login("13800000001", "123456");
        Object[][] cls = {{MainActivity.class, ""}, {UserDelActivity.class, "--ei USER_ID 2"},
                {MineCollActivity.class, "--ei JUPMP_TYPE 1"}, {MineCollActivity.class, "--ei JUPMP_TYPE 2"},
                {MineCollActivity.class, "--ei JUPMP_TYPE 3 --ei USER_ID 1"}, {MineCollActivity.class, "--ei JUPMP_TYPE 4"},
                {MineFriendListActivity.class, "--ei USER_ID 1"}, {TheyFansActivity.class, "--ei USER_ID 1"},
                {TheyGuanZhuActivity.class, "--ei USER_ID 1"}, {BrowseHisActivity.class, ""}, {MineZanActivity.class, ""}, {RelevantActivity.class, ""}};
        for (Object[] c : cls) {
            try {
                Activity a = host.start(Host.intent((Class<?>) c[0], (String) c[1]));
                host.run(2000);
                if (a instanceof MainActivity) { host.click(a, R.id.rb_me); host.run(2000); }
                System.out.println("== " + a.getClass().getSimpleName() + " " + c[1] + " " + Host.texts(a) + " toast=" + Host.toast());
                Host.screenshot(a);
                new java.io.File("target/screens/" + a.getClass().getSimpleName() + ".png").renameTo(new java.io.File("target/screens/me_" + a.getClass().getSimpleName() + ((String) c[1]).replaceAll("\\W", "") + ".png"));
            } catch (Throwable t) {
                System.out.println("== " + c[0] + " FAIL");
                t.printStackTrace(System.out);
            }
        }
    }
}
