/*
 * Hosts the home tab strip and pager. It fetches the tab list, builds one child fragment per tab,
 * styles the tab headers, and picks a starting tab from the TYPE argument or the tab marked as
 * initial. Once tabs are built it runs the sign-in flow: after a delay, a points request may open
 * a points dialog, a level-up dialog and a sign-in dialog, whose submit button calls the sign-in
 * API. onReceive forwards most broadcast actions to every child fragment, and a login reruns the
 * sign-in flow. created registers with EventBus, onDestroyView unregisters, and title-height
 * events set the tab bar's top padding.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.HomeSearchActivity;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.beans.AddPointsResult;
import com.seltazo.danque.beans.QiandaoDayBean;
import com.seltazo.danque.beans.QiandaoResultBean;
import com.seltazo.danque.beans.Tabs;
import com.seltazo.danque.beans.TitleHeightBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CreateDongTaiView;
import com.seltazo.danque.views.JifenDialog;
import com.seltazo.danque.views.UpdateAppDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeNewFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_shequ_wirte)
    ImageView iv_shequ_wirte;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.search_icon)
    ImageView search_icon;
    @BindView(R.id.tab_layout)
    View tab_layout;
    Adapter_ViewPager adapter;


    /**
     * Default titles. They are replaced by the titles from the tab reply, and initTabs loops over
     * this array's length.
     */
    private String[] cats = new String[]{"精华","好物"};

    /**
     * Child fragments in tab order; onReceive forwards several broadcasts to each of them.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private CreateDongTaiView finalMPopwindow = null;
    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public View getTitleView() {
        return tab_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    /**
     * TYPE argument; it stays 0 when the fragment has no arguments.
     */
    private int jumpType;
    private QiandaoDialog mDialog;
    private FragmentManager mFragmentManager;
    @Override
    public void created(View view) {
        EventBus.getDefault().register(this);
        if(getArguments() != null){
            jumpType = getArguments().getInt("TYPE");
        }
        mFragmentManager =   getChildFragmentManager();
        api.getTabsList(new IBaseRequestImp<List<Tabs>>() {
            @Override
            public void onRequestSuccess(List<Tabs> result) {
                // A null or empty reply builds nothing, so the pager stays without tabs and the
                // sign-in flow is not started here.
                if(result == null || result.size() == 0){
                    return;
                }
                List<String> titles = new ArrayList<>();
                // Ends on the last tab whose isInit is true, or 0 if none is.
                int temp = 0;
                for (int i = 0; i <result.size() ; i++) {
                        titles.add(result.get(i).getTitle());
                    if(result.get(i).isInit()){
                        temp = i;
                    }
                }

                cats = titles.toArray(new String[titles.size()]);
                initTabs(result);
                if(viewPager != null){
                    // jumpType overrides the initial tab: 2, 5 or 10 select index 0, 7 selects 1
                    // and 6 selects 2. For example, TYPE 7 with tab 0 marked initial opens tab 1.
                    if(jumpType == 2 || jumpType == 5 || jumpType == 10){
                        temp = 0;
                    }else if(jumpType == 6){
                        temp = 2;
                    }else if(jumpType == 7){
                        temp = 1;
                    }
                    viewPager.setCurrentItem(temp);
                }
                // The sign-in flow starts with type 1 only after a non-empty tab reply.
                showQiandao(1);
            }
        });
        // This applies to whatever adapter the pager has now. If the tab request completes later,
        // it applies the same choice once the tabs are loaded.
        if(jumpType == 2 || jumpType == 5 || jumpType == 10){
            if(viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        }else if(jumpType == 6){
            if(viewPager != null) {
                viewPager.setCurrentItem(2);
            }
        }else if(jumpType == 7){
            if(viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * 签到
     * @param list
     */
    public void showQiandaoDialog(final AddPointsResult.SignInTipVO list, final FragmentManager mFragmentManager, final int index) {

        // With no per-day entries no dialog is built; otherwise each day is copied field by field
        // into the bean the dialog displays.
        if(list.getSignInDaysList() == null || list.getSignInDaysList().size() == 0)return;
        final QiandaoDayBean dayBean = new QiandaoDayBean();
        dayBean.setSevenDays(list.getSevenDays());
        dayBean.setSignInDays(list.getSignInDays());
        dayBean.setTodaySignIn(list.isTodaySignIn());
        List<QiandaoDayBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i <list.getSignInDaysList().size() ; i++) {
            QiandaoDayBean.ListBean bean = new QiandaoDayBean.ListBean();
            bean.setIsExtra(list.getSignInDaysList().get(i).getIsExtra());
            bean.setBonusPoints(list.getSignInDaysList().get(i).getBonusPoints());
            bean.setDays(list.getSignInDaysList().get(i).getDays());
            bean.setId(list.getSignInDaysList().get(i).getId());
            bean.setCeateTime(list.getSignInDaysList().get(i).getCeateTime());
            bean.setIsSignIn(list.getSignInDaysList().get(i).getIsSignIn());
            listBeans.add(bean);
        }
        dayBean.setSignInDaysList(listBeans);
        dayBean.setTitle(list.getTitle());
        // If today is already signed in, the bean is filled but no dialog opens.
        if(dayBean.isTodaySignIn()) return;
        mDialog = QiandaoDialog.show(dayBean,mFragmentManager);
        // show can return null, in which case no submit listener is attached.
        if(mDialog == null)return;
        mDialog.setOnSubmitClickListener(new QiandaoDialog.OnSubmitClickListener() {
            @Override
            public void onItemSubmit() {

                if(dayBean.isTodaySignIn()){
                    ToastUtil.showShort(context,"今日已签到");
                    return;
                }

                api.getUserSignIn(new IBaseRequestImp<QiandaoResultBean>() {
                    @Override
                    public void onRequestSuccess(QiandaoResultBean result) {
                        if(result == null)return;
                        // Only a successful result refreshes the dialog's list and shows the
                        // server's message. Other outcomes add nothing beyond the base handler.
                        if(result.isSuccess()){
                            if(mDialog != null){
                                mDialog.updateList(context);
                                ToastUtil.showShort(context,result.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onRequestError(int code, String errorMsg) {
                        super.onRequestError(code, errorMsg);
                    }
                });
            }
        });



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if registered, pairing with the registration in created.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showQiandao(final int type) {

        // Waits 200 ms before requesting; if api is null by then, nothing happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(api == null)return;
                // Passes the child fragment manager and the constant 8. The reply's fields decide
                // which dialogs appear.
                api.addPointsRt(mFragmentManager,8, new IBaseRequestImp<AddPointsResult>() {
                    @Override
                    public void onRequestSuccess(AddPointsResult result) {
                        if(result == null)return;
                        // The points dialog needs both success and more than zero points, and the
                        // level-up dialog can only appear inside that branch.
                        if(result.isSuccess()  && result.getPoints() > 0 ){
                            JifenDialog.show(mFragmentManager,result);
                            if(result.getGradeResultVO().isUpgrade()){
                                UpdateAppDialog.show(mFragmentManager).updateUI(result);
                            }

                        }
                        // Checked independently of success: it stores 0 under VIDEO_TIME_KEY and
                        // then opens the sign-in dialog.
                        if(result.isOpenTip()){
                            SPUtil.save(context,"VIDEO_TIME","VIDEO_TIME_KEY",0);
                           showQiandaoDialog(result.getSignInTipVO(),mFragmentManager,type);
                        }
                    }

                });
            }
        },200);
    }
    private void initTabs(final List<Tabs> tabs) {
        // Returns when the tab layout is not bound; otherwise clears the children and builds one
        // tab and one child per title.
        if(tabLayout == null || fragments == null)return;
        fragments.clear();
        // Indexes tabs with the same i as cats, so cats must come from this same list, as created
        // ensures.
        for (int i = 0; i < cats.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(HomeJinghuaNewFragment.getInstance(tabs.get(i)));
        }

        Adapter_ViewPager pager = new Adapter_ViewPager(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pager);

        // Keeps two pages on each side alive, so with three tabs no child is destroyed by swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

        // The first tab starts selected as bold, white, 18sp with its indicator shown; the others
        // start normal weight at 15sp with the indicator hidden.
        for (int i = 0; i < cats.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.activity_tab_item);
            final TextView tv = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
            final View view = tab.getCustomView().findViewById(R.id.cacti_view);
            final View img = tab.getCustomView().findViewById(R.id.cacti_img);
            view.setVisibility(View.INVISIBLE);
            img.setVisibility(View.GONE);
            tv.setText(cats[i]);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            if (i == 0) {
                tv.setSelected(true);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                view.setVisibility(View.VISIBLE);
            }
        }
        // Selection sets bold 19sp with the indicator shown, and unselection sets normal 16sp with
        // it hidden, so after the first switch sizes are 19/16 rather than the initial 18/15.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//给tablayout添加监听时间
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//tablayout选择某个tab时调用
                if (tab.getPosition()==0){
                    iv_shequ_wirte.setVisibility(View.VISIBLE);
                }else {
                    iv_shequ_wirte.setVisibility(View.VISIBLE);

                }
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                view.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//tablayout未被选择时调用
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//tablayout已经选择某个tab后，再次选择时调用
            }
        });
    }

    @OnClick({R.id.iv_shequ_wirte,R.id.search_icon})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.iv_shequ_wirte:
                startActivity(new Intent(context, CreateDongTaiActivity.class));

                break;
            case R.id.search_icon:


                Intent intent = new Intent(context, HomeSearchActivity.class);
                // From the first tab the search screen receives search_tab_position 2; other tabs
                // pass no extra.
                if(viewPager.getCurrentItem() == 0){
                    intent.putExtra("search_tab_position",2);
                }

                startActivity(intent);
                break;
        }



    }

    /**
     * Action name that child fragments also compare against in their own onReceive.
     */
    public static final   String ACTION_FONT_REFRASH = "ACTION_FONT_REFRASH";
    public static boolean IS_SCROLL = true;

    private boolean isFontChange = false;

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // A font change only sets the flag here.
        if(ACTION_FONT_REFRASH.endsWith(action)){
            isFontChange =true;

        }else if("MESSAGE_RECEIVED_ACTION_NEW".endsWith(action)) {//收到私信  暂时用不到

        }else if("ACTION_MAIN_GANZHU_REFRASH".endsWith(action)){
            // Forwards the follow-refresh action to every child in tab order.
            for (int i = 0; i < fragments.size() ; i++) {
                fragments.get(i).onReceive("ACTION_MAIN_GANZHU_REFRASH",intent);
            }
        }else if("ACTION_LONGIN_SUCCEE".endsWith(action)){
            for (int i = 0; i < fragments.size() ; i++) {
                fragments.get(i).onReceive("ACTION_LONGIN_SUCCEE",intent);
            }
            // After forwarding a login, the sign-in flow runs again with type 2.
            showQiandao(2);
        }else if("LOGOUT".endsWith(action)){
            //关闭签到
            if(mDialog != null && mFragmentManager != null){
                mDialog.close();
            }

        }else if("ACTION_WX_SHARE".endsWith(action)){
            for (int i = 0; i < fragments.size() ; i++) {
                fragments.get(i).onReceive("ACTION_WX_SHARE",intent);
            }
            // After forwarding the share, a points request with the constant 5 is sent if api
            // exists.
            if(api == null)return;
            if(getChildFragmentManager() == null)return;
            api.addPoints(getChildFragmentManager(),5);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            // Hiding stores 1 under MAIN_TABS_KEY and releases all videos.
            SPUtil.save(context,"MAIN_TABS","MAIN_TABS_KEY",1);
            GSYVideoManager.releaseAllVideos();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TitleHeightBean bean){
        if(tab_layout == null)return;
        // Top padding follows the event height, capped at 35: for example, 24 gives 24 and 50
        // gives 35.
        if(bean.getHeight() <= 35){//最好设置一下边界情况
            tab_layout.setPadding(0,bean.getHeight(),0,0);
        }else if(bean.getHeight() > 35 ){

            tab_layout.setPadding(0,35,0,0);
        }

    }

}
