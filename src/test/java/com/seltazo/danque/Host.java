package com.seltazo.danque;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiaotongtianxia.lib_base.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/**
 * The host's part, shared by Launch and the tests: starts the server replacement on a free loopback
 * port and points the app at it, starts activities as the system would, runs the main looper and
 * follows every activity that gets started.
 */
public class Host {
    /** The last host's server and screens, ended when the next host starts. */
    private static ApiServer lastServer;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    public final ApiServer server;
    public final List<Activity> screens = new ArrayList<>();

    /** Starts a fresh server replacement from its seed and points the app at it. */
    public Host() {
        // ButterKnife's click debounce is static: a test that ended mid-debounce would swallow the next click.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Screens of an earlier test are ended, so their calls and sessions don't reach this one.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app itself
            }
        }
        OPENED.clear();
        if (lastServer != null) {
            lastServer.stop();
        }
        // The app caches its preferences in a static; each host starts from a fresh install.
        com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils.mPreference = null;
        server = ApiServer.start(0);
        lastServer = server;
        System.setProperty("danque.api", server.url());
    }

    /** Logs the seeded user in as the login screen would leave it: token and member saved. */
    public JsonObject login(String phone, String password) throws Exception {
        JsonObject member = call("POST", "auth/login/verify_msg_code", "type=1&username=" + phone + "&password=" + password).getAsJsonObject("data");
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.save(app, "apptoken", "apptoken_key", member.get("token").getAsString());
        SPUtil.save(app, "MEMBER", "MEMBER_KEY", member.toString());
        return member;
    }

    /** Logs in with an SMS code on the login screen as a user would: phone, code, agreement, login, and the dialog's OK. */
    public void loginByCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login, R.id.tv_getCode);
        ((EditText) login.findViewById(R.id.et_pw)).setText(server.lastSmsCode(phone));
        click(login, R.id.cb_check);
        click(login, R.id.tv_login);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        run(800);
    }

    /** Calls the server replacement directly with the stored token; form (a JSON body when it starts with "{") may be null. Answers the envelope. */
    public JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/" + path).openConnection();
        c.setRequestMethod(method);
        String token = SPUtil.getString(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", "");
        if (!token.isEmpty()) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            if (form.startsWith("{")) c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** The data of a GET to the server replacement, as the stored user. */
    public JsonElement data(String path) throws Exception {
        return call("GET", path, null).get("data");
    }

    /** Taps the view with the id, as a user would, and lets the answer arrive. */
    public void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(500);
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Builds an intent from `am start` style extras: --es k v, --ei k 1, --ez k true, --el k 1. */
    public static Intent intent(Class<?> cls, String extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String[] a = extras == null || extras.trim().isEmpty() ? new String[0] : extras.trim().split("\\s+");
        for (int i = 0; i + 2 < a.length; i += 3) {
            String k = a[i + 1], v = a[i + 2];
            switch (a[i]) {
                case "--ei": intent.putExtra(k, Integer.parseInt(v)); break;
                case "--el": intent.putExtra(k, Long.parseLong(v)); break;
                case "--ez": intent.putExtra(k, Boolean.parseBoolean(v)); break;
                default: intent.putExtra(k, v.replace("\\s", " ")); break;
            }
        }
        return intent;
    }

    /** Creates, starts and resumes the activity of the intent, then runs the looper for a while. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            OPENED.add(controller);
            T activity = controller.get();
            screens.add(activity);
            run(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given virtual milliseconds, letting network callbacks arrive. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity that the app asked to start, started as the system would, or null. */
    public Activity follow() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return start(next);
    }

    /** Every text that shows on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/<Activity>.png. */
    public static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
