package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.AppBarStateChangeListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.CreateDongTaiActivity;
import com.seltazo.danque.activitys.HomeSearchActivity;
import com.seltazo.danque.activitys.MineNewNotiActivity;
import com.seltazo.danque.activitys.QuestionActivity;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.beans.TitleHeightBean1;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CreateDongTaiView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShequNewFragment extends BaseFragment {

    RoundCornerTextView tvSearch;
    FontLayout layoutTitle;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shequ_new;
    }

    @Override
    public void loadDatas() {
    }

    private String[] cats = {"推荐", "关注", "问答"};
    private List<BaseFragment> fragments = new ArrayList<>();
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView iv_message;
    RoundCornerTextView tv_count;
    private int jumpType;
    ImageView iv_shequ_wirte;
    AppBarLayout app_bar_layout;
    ImageView search_icon;
    View tab_layout;
    NestedScrollView nestedScrollView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void setJump() {
    }

    @Override
    public void created(View view) {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            jumpType = getArguments().getInt("TYPE");
        }
        initTabs();
        app_bar_layout.addOnOffsetChangedListener(mAppBarCollapsListener);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (tab_layout == null)
                    return;
                int childHeight = v.getChildAt(0).getMeasuredHeight();
                int nsvHeight = v.getMeasuredHeight();
            }
        });
        if (jumpType == 4 || jumpType == 11) {
            if (viewPager != null)
                viewPager.setCurrentItem(0);
        } else if (jumpType == 8) {
            if (viewPager != null)
                viewPager.setCurrentItem(2);
        }
    }

    AppBarStateChangeListener mAppBarCollapsListener = new AppBarStateChangeListener(){

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            Log.d("appbar state", state.name());
            if(state == State.EXPANDED){
                //展开状态
                search_icon.setVisibility(View.GONE);
            }else if(state == State.COLLAPSED){
                //折叠状态
                search_icon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        initIsRead();
    }

    private void initIsRead() {
        api.getIsReadMsg(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                if (tv_count == null)
                    return;
                if ("2".equals(s)) {
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    tv_count.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTabs() {
        fragments.clear();
        for (int i = 0; i < cats.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            if (i == 0) {
                fragments.add(ShequTuijianFragment.getInstance());
            } else if (i == 1) {
                fragments.add(ShequGuanzhuFragment.getInstance());
            } else {
                fragments.add(ShequWendaFragment.getInstance());
            }
        }
        Adapter_ViewPager pager = new Adapter_ViewPager(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < cats.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.activity_tab_item);
            TextView ctati_tv_tabname = (TextView) tabAt.getCustomView().findViewById(R.id.acti_tv_tabname);
            View view = tabAt.getCustomView().findViewById(R.id.cacti_view);
            View img = tabAt.getCustomView().findViewById(R.id.cacti_img);
            view.setVisibility(View.INVISIBLE);
            img.setVisibility(View.GONE);
            ctati_tv_tabname.setText(cats[i]);
            ctati_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ctati_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (i == 0) {
                ctati_tv_tabname.setSelected(true);
                ctati_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ctati_tv_tabname.setTextColor(getResources().getColor(R.color.color_333333));
                ctati_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                view.setVisibility(View.VISIBLE);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView ctati_tv_tabname = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                ctati_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ctati_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                view.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView ctati_tv_tabname = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                ctati_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ctati_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        iv_message.setOnClickListener(v -> startActivity(new Intent(context, MineNewNotiActivity.class)));
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    private CreateDongTaiView finalMPopwindow = null;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shequ_wirte:
                finalMPopwindow = new CreateDongTaiView(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (finalMPopwindow != null) {
                            finalMPopwindow.dismiss();
                        }
                        switch (view.getId()) {
                            case R.id.rl_dongtai:
                                Intent intent = new Intent(context, CreateDongTaiActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.rl_wenda:
                                Intent intent2 = new Intent(context, QuestionActivity.class);
                                startActivity(intent2);
                                break;
                        }
                    }
                });
                finalMPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                finalMPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finalMPopwindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.tv_search:
                startActivity(new Intent(context, HomeSearchActivity.class));
                break;
            case R.id.search_icon:
                app_bar_layout.setExpanded(true);
                break;
        }
    }

    private IFragmentFontChange currentFragment;
    private boolean isFontChange = false;
    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            isFontChange = true;
        } else if ("ACTION_HUATI_DONGTAI_PL_REFRASH".endsWith(action)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_FONT_REFRASH", null);
            }
        } else if ("ACTION_REFRUSH_WENDA".endsWith(action)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_REFRUSH_WENDA", null);
            }
        } else if ("MESSAGE_RECEIVED_ACTION_NEW".endsWith(action)) {
            initIsRead();
        } else if ("ACTION_MAIN_GANZHU_REFRASH".endsWith(action)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_MAIN_GANZHU_REFRASH", intent);
            }
        } else if ("ACTION_LONGIN_SUCCEE".endsWith(action)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_LONGIN_SUCCEE", intent);
            }
        } else if ("ACTION_WX_SHARE".endsWith(action)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onReceive("ACTION_WX_SHARE", intent);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            if (isFontChange) {
                isFontChange = false;
                layoutTitle.change();
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onReceive("ACTION_FONT_REFRASH", null);
                }
            }
        } else {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TitleHeightBean1 event) {
        if (tab_layout == null)
            return;
        if (event.getHeight() <= 35) {
            tab_layout.setPadding(0, event.getHeight(), 0, 0);
        } else if (event.getHeight() > 35) {
            tab_layout.setPadding(0, 35, 0, 0);
        }
    }
}
