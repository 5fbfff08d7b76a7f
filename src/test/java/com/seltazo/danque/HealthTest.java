/*
 * Robolectric tests that drive the hospital map, hospital search and lists, the food grid and dish
 * screens, the day-food screen, health assessments and the discovery menu, each through a fresh
 * Host. The Host starts screens, follows the intents they start and runs the main looper so that
 * answers from its server arrive before the assertions. Most tap helpers run the looper for 500 ms
 * after a click. Expected counts and texts such as "4家" come from the data the Host serves, which
 * some tests read directly through host.data.
 */
package com.seltazo.danque;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.amap.api.maps.MapView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.activitys.FoundActivity;
import com.seltazo.danque.activitys.HealthAssessmentActivity;
import com.seltazo.danque.activitys.HealthAssessmentListActivity;
import com.seltazo.danque.activitys.HealthDetailActivity;
import com.seltazo.danque.activitys.HealthDetailItemActivity;
import com.seltazo.danque.activitys.HealthFoodGridActivity;
import com.seltazo.danque.activitys.HealthFoodListActivity;
import com.seltazo.danque.activitys.HospitalDetailActivity;
import com.seltazo.danque.activitys.HospitalsActivity;
import com.seltazo.danque.activitys.SearchHospitalActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.fragments.FoundNewFragment;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The hospital finder, the discovery menu, foods and dishes, and health assessments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthTest {
    /**
     * Replaced before every test by setUp, so no test shares a Host with another.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    /**
     * Joins every text on screen with "|", so one contains() check proves that texts sit next to
     * each other in the order Host.texts returns them, e.g. a name directly followed by its
     * distance.
     */
    private String shown(Activity a) {
        return String.join("|", Host.texts(a));
    }

    /**
     * The map's count label, which reads like "4家"; it throws if the screen has no tv_count.
     */
    private String count(Activity map) {
        return ((TextView) map.findViewById(R.id.tv_count)).getText().toString();
    }

    private Intent next() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next one and returns null once the queue is empty.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void tapRow(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so i must
        // be a visible row or this throws.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        host.run(500);
    }

    // The open pop-up's views of the given type, in layout order.
    private <T extends View> List<T> inPopup(Class<T> type) {
        // The most recently shown pop-up; if none has been shown this is null and the next line
        // throws.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<T> out = new ArrayList<>();
        collect(pop.getContentView(), type, out);
        return out;
    }

    /**
     * Walks depth first, adding a parent before its children, which keeps the results in layout
     * order.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private void pick(AbsListView list, int pos) {
        // Passes a null view and uses the position as the id, so a listener that reads the clicked
        // view gets null.
        list.performItemClick(null, pos, pos);
        host.run(500);
    }

    private void sure() {
        // Clicks every text in the latest pop-up that reads exactly "确定"; if there is none, the
        // method only runs the looper.
        for (TextView t : inPopup(TextView.class)) if ("确定".contentEquals(t.getText())) t.performClick();
        host.run(500);
    }

    @Test
    public void mapShowsNearbyHospitalsAndAMarkerOpensItsDetail() {
        Activity map = host.start(Host.intent(FoundActivity.class, ""));
        host.run(1000);
        // With no filter, the seeded data puts four hospitals on the map.
        assertEquals("4家", count(map));
        MapView mapView = map.findViewById(R.id.mapView);
        // One row is 24 dp in pixels, e.g. 24 px at density 1.0, so the touch lands 84 px down;
        // the test expects that point to hit a marker.
        float row = 24 * map.getResources().getDisplayMetrics().density;
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, row * 3.5f, 0));
        Activity detail = host.follow();
        assertTrue(detail instanceof HospitalDetailActivity);
        host.run(500);
        assertTrue(shown(detail), shown(detail).contains("北京协和医院|距离1.3KM"));
        host.click(detail, R.id.layout_navi);
        // Navigation is expected to fail in the test environment; the toast must still name the
        // hospital.
        assertTrue(Host.toast(), Host.toast().startsWith("导航不可用") && Host.toast().contains("北京协和医院"));
        // A detail without an id only says so.
        host.start(Host.intent(HospitalDetailActivity.class, "--es LAT 39.9"));
        // An intent that carries only LAT is enough to reach the missing-data toast.
        assertEquals("数据不存在", Host.toast());
    }

    @Test
    public void cityLevelAndDistanceFiltersNarrowTheMap() throws Exception {
        Activity map = host.start(Host.intent(FoundActivity.class, ""));
        host.run(1000);
        View cover = map.findViewById(R.id.rl_canvers);
        host.click(map, R.id.rb_3);
        // Opening a filter shows the dimming cover until the choice is confirmed.
        assertEquals(View.VISIBLE, cover.getVisibility());
        pick(inPopup(AbsListView.class).get(0), 0);
        sure();
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals("2家", count(map));
        // The locate button drops the filter and shows all four hospitals again.
        host.click(map, R.id.iv_location);
        assertEquals("4家", count(map));

        host.click(map, R.id.rb_1);
        // Confirming before any region is picked only toasts.
        sure();
        assertEquals("请选择地区", Host.toast());
        List<AbsListView> lists = inPopup(AbsListView.class);
        // A second province tapped before the first one's cities arrive lists its own cities only.
        lists.get(0).performItemClick(null, 1, 1);
        // Position 0 is picked after position 1 without running the looper in between, so both
        // city requests are pending when the answers arrive.
        pick(lists.get(0), 0);
        // The first province's id comes from the same server data the screen reads, so the
        // expected city count follows the seed.
        String first = host.data("find/hospital/province_list").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        int cities = host.data("find/hospital/city_list?provinceId=" + first).getAsJsonArray().size();
        assertEquals(cities, lists.get(1).getCount());
        pick(lists.get(1), 0);
        // The third list is picked after the first two; position 1 there leaves one hospital.
        pick(lists.get(2), 1);
        assertEquals("1家", count(map));

        host.click(map, R.id.rb_2);
        RecyclerView types = inPopup(RecyclerView.class).get(0);
        // The click goes to the row's ll_container, not to the row itself; the third type then
        // leaves no hospital.
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_container).performClick();
        host.run(500);
        sure();
        assertEquals("0家", count(map));
    }

    @Test
    public void searchHandsAHospitalBackToTheMap() {
        Activity map = host.start(Host.intent(FoundActivity.class, ""));
        host.run(1000);
        map.findViewById(R.id.et_content).performClick();
        // peek leaves the intent in the queue for host.follow and keeps it for receiveResult
        // below.
        Intent request = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity search = host.follow();
        assertTrue(search instanceof SearchHospitalActivity);
        host.click(search, R.id.tv_search);
        assertEquals("请输入医院名称", Host.toast());
        ((TextView) search.findViewById(R.id.et_search)).setText("瑞金");
        host.click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The search answer is reached by the time the click returns, with no looper run; one
        // hospital matches the typed name.
        assertEquals(1, list.getAdapter().getItemCount());
        // The area filter: the province alone gives its three hospitals.
        host.click(search, R.id.tv_area);
        pick(inPopup(AbsListView.class).get(0), 0);
        sure();
        assertEquals(3, list.getAdapter().getItemCount());
        tapRow(list, 1);
        // Tapping a result closes the search with RESULT_OK and the chosen hospital in its result
        // intent.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        // Hands the search's result to the map as the answer to the original request, as if the
        // search screen had returned.
        Shadows.shadowOf(map).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        assertEquals("北京中医医院", ((TextView) map.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void nearbyListOpensTheDetail() {
        Activity map = host.start(Host.intent(FoundActivity.class, ""));
        host.run(1000);
        host.click(map, R.id.layout_near);
        Activity list = host.follow();
        assertTrue(list instanceof HospitalsActivity);
        host.run(500);
        assertTrue(shown(list), shown(list).contains("附近医院|北京协和医院|东城区帅府园1号|1.3km"));
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.refreshLayout)).getRecyclerView();
        // The list holds the same four hospitals as the map, and row 2 is the third nearest.
        assertEquals(4, rows.getAdapter().getItemCount());
        tapRow(rows, 2);
        Activity detail = host.follow();
        host.run(500);
        assertTrue(shown(detail), shown(detail).contains("北京朝阳医院|距离4.3KM"));
    }

    /**
     * The first RecyclerView found depth first from the decor view; it throws if the screen has
     * none.
     */
    private static RecyclerView firstRecycler(Activity a) {
        List<RecyclerView> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), RecyclerView.class, out);
        return out.get(0);
    }

    @Test
    public void foodGridOpensItsDishesAndADishItsMethod() {
        Activity grid = host.start(Host.intent(HealthFoodGridActivity.class, ""));
        host.run(500);
        // The header shows the current year from the test machine's clock, so the check passes in
        // any year.
        assertTrue(shown(grid), shown(grid).contains(String.valueOf(LocalDate.now().getYear())) && shown(grid).contains("健脾养胃"));
        GridView cells = grid.findViewById(R.id.grid_main);
        // Unlike pick, this passes the real child view, so a listener that reads it gets a
        // non-null view.
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Activity list = host.follow();
        host.run(500);
        assertTrue(shown(list), shown(list).contains("健脾养胃|山药小米粥|南瓜蒸饭"));
        tapRow(list.findViewById(R.id.recyclerView), 0);
        Activity dish = host.follow();
        host.run(500);
        assertTrue(shown(dish), shown(dish).contains("山药小米粥|食材|山药100克，小米50克|辅料|枸杞5粒"));
        // The grid screen is still running behind the two followed screens, so its title bar can
        // still be clicked.
        host.click(grid, R.id.layout_title_grid);
        Intent today = next();
        assertEquals(HealthDetailActivity.class.getName(), today.getComponent().getClassName());
        // Its title bar opens today's food with ID 0.
        assertEquals(0, today.getIntExtra("ID", -1));
    }

    @Test
    public void foodGridLeftBeforeItsAnswerArrives() {
        // Closed before the grid has loaded: the late answer finds the views unbound.
        Robolectric.buildActivity(HealthFoodGridActivity.class, Host.intent(HealthFoodGridActivity.class, "")).create().destroy();
        host.run(500);
    }

    @Test
    public void dishListRefreshesAndStopsAtItsEnd() {
        Activity list = host.start(Host.intent(HealthFoodListActivity.class, "--ei ID 2 --es TITLE 降脂减肥"));
        host.run(500);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        CustomSmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        host.run(800);
        // A refresh replaces the rows instead of adding to them, so the count stays at 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        // A nested scroll of 50 px at the bottom asks for the next page, which is empty.
        refresh.onNestedScroll(rows, 0, 0, 0, 50);
        host.run(800);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shown(list), shown(list).contains("没有更多数据了"));
        // An effect that does not exist: the server's message shows, no rows.
        Activity none = host.start(Host.intent(HealthFoodListActivity.class, "--ei ID 99"));
        host.run(500);
        // Only the presence of a toast is checked, because its text comes from the server.
        assertNotNull(Host.toast());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void dayFoodShowsItsDishesAndShares() {
        Activity day = host.start(Host.intent(HealthDetailActivity.class, "--ei ID 1"));
        host.run(1000);
        assertTrue(shown(day), shown(day).contains("山药味甘性平，健脾益胃。|推荐菜谱"));
        // The recommended dishes: two rows for food 1.
        assertEquals(2, ((RecyclerView) day.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        host.click(day, R.id.ly_share);
        assertNotNull(ShadowDialog.getLatestDialog());
        tapRow(day.findViewById(R.id.recyclerView), 0);
        Intent dish = next();
        assertEquals(HealthDetailItemActivity.class.getName(), dish.getComponent().getClassName());
        // Row 0 opens dish 1; the intent is read, not followed.
        assertEquals(1, dish.getIntExtra("ID", 0));
    }

    @Test
    public void assessmentIsTakenSubmittedAndListed() throws Exception {
        // Logging in first lets the submission and the later list work.
        host.login("13800000001", "123456");
        Activity take = host.start(Host.intent(HealthAssessmentActivity.class, "--ei ID 1"));
        host.run(500);
        host.click(take, R.id.tv_submit);
        assertEquals("请回答全部题目", Host.toast());
        ViewGroup questions = take.findViewById(R.id.ll_questions);
        for (int i = 0; i < questions.getChildCount(); i++) {
            View v = questions.getChildAt(i);
            // Only RadioGroup children are questions; each gets its third option checked, which
            // leads to the expected score of 6.
            if (v instanceof RadioGroup) ((RadioButton) ((RadioGroup) v).getChildAt(2)).setChecked(true);
        }
        host.click(take, R.id.tv_submit);
        String result = ((TextView) take.findViewById(R.id.tv_result)).getText().toString();
        // The result shows at once, with no looper run after submit.
        assertTrue(result, result.startsWith("测评结果") && result.contains("得分 6"));
        Activity mine = host.start(Host.intent(HealthAssessmentListActivity.class, ""));
        host.run(500);
        assertTrue(shown(mine), shown(mine).contains("睡眠质量测评"));
        tapRow(mine.findViewById(R.id.recycle), 0);
        // Tapping a past assessment shows its result in a dialog, not on a new screen.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void discoveryMenuEntriesOpenTheirScreens() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists before the looper runs.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FoundNewFragment()).commitNow();
        host.run(500);
        RecyclerView rows = firstRecycler(screen);
        // Only type-1 modules are entries; the header ones are taken out.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Expected screens in row order: the map, the food grid, then a web page.
        String[] opens = {FoundActivity.class.getName(), HealthFoodGridActivity.class.getName(), WebUrlNewActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            tapRow(rows, i);
            Intent in = next();
            assertEquals(opens[i], in.getComponent().getClassName());
            // Only the web row is checked for its URL.
            if (i == 2) assertTrue(in.getStringExtra("WEB_URL").endsWith("/app/page/shop"));
        }
        host.click(screen, R.id.top_layout);
        // The top banner sends an intent whose data URI ends in the discovery page's path, not one
        // that names a component.
        assertTrue(next().getData().toString().endsWith("/app/page/found"));
        host.click(screen, R.id.rl_faxian);
        assertEquals(FoundActivity.class.getName(), next().getComponent().getClassName());
        host.click(screen, R.id.rl_baby);
        // This entry only toasts and starts nothing.
        assertEquals("功能暂未开放", Host.toast());
    }
}
