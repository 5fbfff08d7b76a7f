package com.seltazo.danque;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home feed, the player, search, the detail screens, reports and IntentUtils' routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndContentTest {
    private Host host;

    /** Fresh server, the seeded user logged in, the screen started. */
    private <T extends Activity> T open(boolean login, Class<T> cls, String extras) throws Exception {
        host = new Host();
        if (login) host.login("13800000001", "123456");
        T a = host.start(Host.intent(cls, extras));
        host.run(1500);
        return a;
    }

    /** The next activity the app asked for, without starting it. */
    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The server's data for a GET, sent with the stored token. */
    private JsonElement get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/app/" + path).openConnection();
        c.setRequestProperty("token", SPUtil.getString(RuntimeEnvironment.getApplication(), "apptoken", "apptoken_key", ""));
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().get("data");
    }

    private JsonObject dyn(int id) throws Exception {
        return get("home/dynamic/dynamic_info?dynamicId=" + id).getAsJsonObject();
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
        return find(((FragmentActivity) a).getSupportFragmentManager().getFragments(), cls);
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView r = f.getView().findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Types into the latest input dialog and presses its send button. */
    private void send(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(800);
    }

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
        assertEquals("健康", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.acti_tv_tabname)).getText().toString());
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        HomeJinghuaNewFragment feed = find(home.getChildFragmentManager().getFragments(), HomeJinghuaNewFragment.class);
        assertTrue(texts(list(feed, R.id.recyclerView)).contains("今天配速6分，天气很好！"));

        EventBus.getDefault().post(new TitleHeightBean(50, 0));
        assertEquals(35, home.getView().findViewById(R.id.tab_layout).getPaddingTop());
        EventBus.getDefault().post(new TitleHeightBean(20, 0));
        assertEquals(20, home.getView().findViewById(R.id.tab_layout).getPaddingTop());

        home.getView().findViewById(R.id.search_icon).performClick();
        Intent search = next();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("search_tab_position", 0));
        home.getView().findViewById(R.id.iv_shequ_wirte).performClick();
        assertEquals(CreateDongTaiActivity.class.getName(), next().getComponent().getClassName());
    }
}
