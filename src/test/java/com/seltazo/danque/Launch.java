package com.seltazo.danque;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.seltazo.danque.activitys.SplashActivity;

/**
 * The start command (README): does the host's part and no more. It starts the launcher activity, or
 * the one given by -Dstart= with -Dextras= as `am start` would, follows every activity that gets
 * started, prints the texts of each screen and writes target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Host host = new Host();
        String start = System.getProperty("start", "");
        Class<?> cls = start.isEmpty() || start.startsWith("${") ? SplashActivity.class : Class.forName(start);
        String extras = System.getProperty("extras", "");
        Activity activity = host.start(Host.intent(cls, extras.startsWith("${") ? "" : extras));
        for (int screens = 0; activity != null && screens < 10; screens++) {
            host.run(8000);
            System.out.println("== " + activity.getClass().getName());
            for (String text : Host.texts(activity)) {
                System.out.println("   " + text);
            }
            System.out.println("   -> " + Host.screenshot(activity));
            activity = host.follow();
        }
    }
}
