/*
 * Hosts the main screen, where a bottom radio group switches among four tab fragments stacked in
 * one content container. Each tab fragment is created on first selection and then hidden or shown.
 * On create it reads the launch extras, registers for a set of broadcast actions and the message
 * observer, builds the first tab and then checks a radio button. Incoming broadcasts are either
 * handled here (logout, tab switch, points) or passed to every created fragment or to the one tab
 * they concern. The fragments list is shared by the code that creates tabs, hides them and passes
 * on broadcasts.
 */
package com.seltazo.danque;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.qiaotongtianxia.lib_base.funinterfaces.FragmentLazyLoadListener;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.activitys.LoginActivity;
import com.seltazo.danque.fragments.BaseFragment;
import com.seltazo.danque.fragments.HomeNewFragment;
import com.seltazo.danque.fragments.MeNewFragment;
import com.seltazo.danque.fragments.MineNoticeFragment;
import com.seltazo.danque.fragments.ProductWithDrawFragment;
import com.seltazo.danque.im.events.MessageEvent;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.IntentUtils;
import com.seltazo.danque.utils.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends BaseActivity implements Observer, FragmentLazyLoadListener {
    FrameLayout content;
    RadioButton rb_home;
    RadioButton rb_shequ;
    RadioButton rb_found;
    RadioButton rbMe;
    RadioGroup radioGroup;
    RoundCornerTextView tvSessionCount;
    RelativeLayout layoutBottomLayout;
    FontLayout bottom_font;

    private BaseFragment foundFragment;//发现
    private BaseFragment shequFragment;//社区
    private BaseFragment meFragment;//我的
    private FragmentManager fragmentManager;
    /**
     * Created in initFragment unless jumpType is 9; in that case it is created the first time the
     * home tab is selected.
     */
    private BaseFragment homeFragment;
    /**
     * Read from the "TYPE" launch extra, defaulting to 0. The value 9 makes the screen open on the
     * community tab and skips the up-front home fragment.
     */
    private int jumpType;//跳转类型
    private String shopUrl;
    /**
     * Request code that onActivityResult compares against.
     */
    private final int LOCATION = 120;
    @Override
    protected void onPause() {
        // Cleared before the superclass pause, so isForeground is true only between onResume and
        // onPause.
        isForeground = false;
        super.onPause();
    }
    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    /**
     * Static, so other code can read it without a reference to this activity.
     */
    public static boolean isForeground = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public boolean isUseLazyLoad() {
        return true;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Dropping the support FragmentManager's saved state means no old tab fragments are
        // restored next to the ones that initFragment and the show methods create anew.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove("android:support:fragments");
        }
        // The permission request runs only when this stored flag is true; a missing flag counts as
        // false.
        if (SPUtil.getBoolean(this, "APP_SQ","APP_SQ_KEY",false)) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
        Intent intent = getIntent();
        boolean isShare = intent.getBooleanExtra("isShare",false);
        jumpType = intent.getIntExtra("TYPE",0);
        // Read once here and passed to the community fragment when it is first built; the default
        // is an empty string.
        shopUrl = SPUtil.getString(this, "WEB_SHOW_URL", "WEB_SHOW_URL_KEY","");
        ShareUtils.setContext(this);
        // Each of these actions is delivered to onReceive below.
        registeReceiver("ACTION_FONT_REFRASH","ACTION_MAIN_TABS","ACTION_COLL_ADD_REFRASH","ACTION_HUATI_PL_ADD",
                "ACTION_HUATI_ZAN_TUIJIAN_REFRASH","ACTION_HUATI_COLL_TUIJIAN_REFRASH","ACTION_HUATI_ZAN_GZ_REFRASH","ACTION_HUATI_COLL_GZ_REFRASH",
                "ACTION_HUATI_DONGTAI_PL_REFRASH","ACTION_HUATI_DONGTAI_ZAN_REFRASH","ACTION_HUATI_DONGTAI_LIST_REFRASH","LOGOUT","ACTION_SHEQU_REFRASH","ACTION_WX_SHARE",
                "MESSAGE_RECEIVED_ACTION_NEW","ACTION_MESSAGE_REFRASH","ACTION_REFRUSH_WENDA","ACTION_MAIN_GANZHU_REFRASH","ACTION_LONGIN_SUCCEE","ACTION_HEAD_MINE","ACTION_ALERT_POINT",
                "ACTION_RELEVANT_REFRASH_NOTIFY","ACTION_RELEVANT_REFRASH_NOTIFY_H");
        // Balanced by deleteObserver in onDestroy.
        MessageEvent.getInstance().addObserver(this);

        // The manager must be set before initFragment. initEvent must install the radio listener
        // before initFragmentUI checks a button, or the first tab would never be shown.
        fragmentManager = getSupportFragmentManager();
        initFragment();
        initEvent();
        if (isShare){
            String userId = intent.getStringExtra("userId");
            String type = intent.getStringExtra("type");
            String infoId = intent.getStringExtra("infoId");
            String detailId = intent.getStringExtra("detailId");
            String reportSource = intent.getStringExtra("reportSource");
            String url = intent.getStringExtra("url");
            // All four numeric extras must parse as ints. A missing or non-numeric one throws
            // NumberFormatException here.
            IntentUtils.jumpTo(this,Integer.parseInt(type),Integer.parseInt(infoId),Integer.parseInt(detailId),Integer.parseInt(reportSource),url);
        }
        // For example, TYPE 9 checks the community button, and the listener calls showSheQu. Any
        // other value checks home, which shows the fragment already added by initFragment.
        initFragmentUI();
    }

    private void initFragment(){
        // For jumpType 9 nothing is added here, and the community tab is built through
        // initFragmentUI instead.
        if (jumpType!=9){
            homeFragment = new HomeNewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",jumpType);
            homeFragment.setArguments(bundle);
            // Listing it lets hindAll hide it and lets broadcasts reach it, as with the fragments
            // created later.
            fragments.add(homeFragment);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content,homeFragment);
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss();
        }

    }
    private void initFragmentUI(){
        if (jumpType == 9){
            rb_shequ.setChecked(true);
        } else {
            rb_home.setChecked(true);
        }
    }
    /**
     * Every tab fragment created so far, in creation order. Each is added exactly once, and the
     * list is used for hiding and for passing on broadcasts.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    public void onReceive(String action, Intent intent) {
        // The superclass sees every action first, before the routing below.
        super.onReceive(action, intent);
        if ("ACTION_FONT_REFRASH".equals(action)){
            bottom_font.change();
            // Passing on an action reaches only fragments already created. A tab never opened
            // misses it and has no fragment to update.
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_FONT_REFRASH",intent);
            }
        } else if ("ACTION_REFRUSH_WENDA".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_REFRUSH_WENDA",intent);
            }
        } else if ("MESSAGE_RECEIVED_ACTION_NEW".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("MESSAGE_RECEIVED_ACTION_NEW",intent);
            }
        } else if ("ACTION_MAIN_GANZHU_REFRASH".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_MAIN_GANZHU_REFRASH",intent);
            }
        } else if ("ACTION_LONGIN_SUCCEE".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_LONGIN_SUCCEE",intent);
            }
        } else if ("ACTION_WX_SHARE".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_WX_SHARE",intent);
            }
        } else if ("LOGOUT".equals(action)){
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("LOGOUT",intent);
            }
            // Logout removes the stored member record and token, then opens LoginActivity with
            // CODE 110.
            SPUtil.remove(this, "MEMBER","MEMBER_KEY");
            SPUtil.remove(this, "apptoken","apptoken_key");
            Intent intent1 = new Intent(this,LoginActivity.class);
            intent1.putExtra("CODE",110);
            startActivity(intent1);
        } else if ("ACTION_COLL_ADD_REFRASH".equals(action) ||
                "ACTION_HUATI_COLL_TUIJIAN_REFRASH".equals(action)||
                "ACTION_HUATI_ZAN_TUIJIAN_REFRASH".equals(action)||
                "ACTION_HUATI_PL_ADD".equals(action)||
                "ACTION_HUATI_ZAN_GZ_REFRASH".equals(action)||
                "ACTION_HUATI_COLL_GZ_REFRASH".equals(action)||
                "ACTION_HUATI_GZ_SHARE_REFRASH".equals(action)||
                "ACTION_HUATI_DONGTAI_PL_REFRASH".equals(action)||
                "ACTION_HUATI_DONGTAI_ZAN_REFRASH".equals(action)||
                "ACTION_HUATI_DONGTAI_LIST_REFRASH".equals(action)||
                "ACTION_SHEQU_REFRASH".equals(action)||
                "ACTION_WX_SHARE".equals(action)){
            // Community updates are dropped if the community tab has not been opened yet.
            if (shequFragment!= null){
                shequFragment.onReceive(action,intent);
            }
        } else if ("ACTION_RELEVANT_REFRASH_NOTIFY".equals(action) || "ACTION_RELEVANT_REFRASH_NOTIFY_H".equals(action)){
            if (foundFragment != null){
                foundFragment.onReceive(action,intent);
            }
        } else if ("ACTION_HEAD_MINE".equals(action)){
            if (meFragment != null){
                meFragment.onReceive(action,intent);
            }
        } else if ("ACTION_ALERT_POINT".equals(action)) {
            if (getSupportFragmentManager()!=null) {
                // The points request uses this activity's fragment manager with the argument 3.
                api.addPoints(getSupportFragmentManager(),3);
            }
        } else if ("ACTION_MAIN_TABS".equals(action)){
            // MAIN_TABS 1 to 4 picks home, community, found or me. Any other value, including a
            // missing extra (0), picks home. For example, 3 checks rb_found, and the listener
            // calls showFound.
            int i = intent.getIntExtra("MAIN_TABS",0);
            if (i==1){
                rb_home.setChecked(true);
            }else if (i==2){
                rb_shequ.setChecked(true);
            }else if (i==3){
                rb_found.setChecked(true);
            }else if (i==4){
                rbMe.setChecked(true);
            }else {
                rb_home.setChecked(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same removal as in onBaseCreate, applied to the state being saved.
        if (outState !=null && clearFragmentsTag()){
            outState.remove("android:support:fragments");
        }
    }

    private void initEvent() {
        // Selection is driven only by this listener, so both user taps and setChecked calls
        // elsewhere end up in the show methods.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_me:
                        showMine();
                        layoutBottomLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_found:
                        layoutBottomLayout.setVisibility(View.VISIBLE);
                        showFound();
                        break;
                    case R.id.rb_home:
                        layoutBottomLayout.setVisibility(View.VISIBLE);
                        showHome();
                        break;
                    case R.id.rb_shequ:
                        // Only the community tab hides the bottom layout; every other tab makes it
                        // visible again.
                        layoutBottomLayout.setVisibility(View.GONE);
                        showSheQu();
                        break;
                    default:
                        showHome();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A LOCATION result of RESULT_OK opens the found tab. Every other result, except request
        // 10103 with RESULT_CANCELED, shows a toast and falls back to home. This includes results
        // for unrelated requests.
        if (requestCode == LOCATION && resultCode==RESULT_OK){
            showFound();
        }else if (!(requestCode == 10103&&resultCode == RESULT_CANCELED)){
            ToastUtil.showShort(this,"无法获取定位权限");
            showHome();
        }
    }

    private void showHome() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hindAll(transaction);
        // The tab is created lazily and added once. After that it is only shown, so its state
        // survives tab switches.
        if (homeFragment == null){
            homeFragment = new HomeNewFragment();
            transaction.add(R.id.content, homeFragment);
            fragments.add(homeFragment);
        } else {
            transaction.show(homeFragment);
        }
        // hindAll, then the add or show, run in one transaction, so only the selected tab ends up
        // visible.
        transaction.commitAllowingStateLoss();
    }

    private void showMine() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hindAll(transaction);
        if (meFragment == null){
            meFragment = new MeNewFragment();
            transaction.add(R.id.content, meFragment);
            fragments.add(meFragment);
        } else {
            transaction.show(meFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void showFound() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hindAll(transaction);
        if (foundFragment == null){
            foundFragment = new MineNoticeFragment();
            transaction.add(R.id.content, foundFragment);
            fragments.add(foundFragment);
        } else {
            transaction.show(foundFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void showSheQu() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hindAll(transaction);
        if (shequFragment == null){
           // Takes the shopUrl read at create time; a later change to the stored value does not
           // reach an existing fragment.
           shequFragment = new ProductWithDrawFragment(1,shopUrl);
            transaction.add(R.id.content, shequFragment);
            fragments.add(shequFragment);
        } else {
            transaction.show(shequFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides every listed fragment, including the one about to be shown. The caller then shows or
     * adds the chosen tab in the same transaction.
     */
    private void hindAll(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
    }
    @Override
    protected void onDestroy() {
        // Detaches from the singleton so it no longer refers to this destroyed activity.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    private long mExitTime;
    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. With mExitTime 0, a press at 10000 gives 10000 >
        // 2000, so it shows the toast and stores 10000. A press at 11500 gives 1500, so the
        // activity closes.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showShort(this, "再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    /**
     * Protected hook read by both onBaseCreate and onSaveInstanceState. Returning true makes both
     * drop the saved fragment state.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    public void update(Observable observable, Object o) {
    }

}
