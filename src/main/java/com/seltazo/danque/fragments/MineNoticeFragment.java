/*
 * Hosts two child pages, a notice list and an interaction list, in a ViewPager with a matching row
 * of tab buttons, and passes refresh broadcasts to the page being shown. created builds the pages
 * before the tabs, because tab clicks and the page listener both index into fragments. The tab to
 * open is asked from the server through doNoticeType: "1" opens the first tab, "2" the second, and
 * anything else stays on the first. mPosition, fragments and cats all share the same index order.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice页面
 */

public class MineNoticeFragment extends BaseFragment {

    /**
     * Index of the shown page. The page listener keeps it current, and onReceive reads it to pick
     * the page to refresh.
     */
    private int mPosition = 0;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab titles; their order must match the pages added in initViewPager.
     */
    private String[] cats = {"通知", "互动"};
    FontLayout layoutTitle;
    TabsLayout tabsLayout;
    ViewPager viewPager;
    TextView tvNavTitle;
    ImageView ivNavBack;
    ImageView ivNavRight;
    TabLayout tabLayout;
    RoundCornerTextView tv_count;

    /**
     * Swiping moves the tab indicator and updates the current child. Tab clicks go the other way,
     * through onTabClick.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            currentFragment = (IFragmentFontChange) fragments.get(position);
            tabsLayout.scrollTo(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private IFragmentFontChange currentFragment;
    private String mNotivePage;


    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_noti;
    }



    public static boolean isForeground = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void created(View view) {
        initViewPager();
        initTabs();
    }

    private void initViewPager() {

        NoticeNewFragment noticeNewFragment = new NoticeNewFragment();
        // The first page counts as current until the listener reports another selection.
        currentFragment = (IFragmentFontChange) noticeNewFragment;
        fragments.add(noticeNewFragment);
        InteractionNewFragment messageFragment = new InteractionNewFragment();
        fragments.add(messageFragment);

        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    private void initTabs() {
        // Every button starts selected; a tab click clears them all and reselects only the clicked
        // one.
        final List<RadioButton> btns = new ArrayList<>();
        for (int i = 0; i < cats.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_sub_top_home, null);
            rb.setSelected(true);
            rb.setText(cats[i]);
            rb.setTextColor(getResources().getColor(R.color.color_4b3f3f));
            TextPaint tp = rb.getPaint();
            tp.setFakeBoldText(true);//加粗

            btns.add(rb);
        }

        tabsLayout.setIndicatorWH(0.25f, 8);
        tabsLayout.setIndicatorColor(R.color.color_red);
        // mNotivePage is set only in the doNoticeType callback registered below, so at this point
        // it is null and the first tab is chosen.
        if ("1".equals(mNotivePage)) {
            tabsLayout.addRBs1(btns, 0);
        } else if ("2".equals(mNotivePage)) {
            tabsLayout.addRBs1(btns, 1);
        } else {
            tabsLayout.addRBs1(btns, 0);
        }


        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < cats.length; i++) {
                    btns.get(i).setSelected(false);
                }
                btns.get(position).setSelected(true);
            }

        });

        //判断进入当前界面前是否点击了系统notice 如果是 跳转到通知 否则到 互动
        api.doNoticeType(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data) {
                mNotivePage = data;
                // Answers "1" and "2" move both the indicator and the pager. For any other answer
                // only the indicator moves to the first tab, and the pager keeps its page.
                if ("1".equals(mNotivePage)) {
                    tabsLayout.scrollTo(0, true);
                    viewPager.setCurrentItem(0);
                } else if ("2".equals(mNotivePage)) {
                    tabsLayout.scrollTo(1, true);
                    viewPager.setCurrentItem(1);
                } else {
                    tabsLayout.scrollTo(0, true);
                }
            }
        });

    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void loadDatas() {

    }

    /**
     * The right nav icon refreshes the shown page by hand through the same path as the broadcast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_right:
                onReceive("ACTION_MESSAGE_REFRASH", null);
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        //刷新当前的通知/互动页
        if ("ACTION_MESSAGE_REFRASH".equals(action)) {
            // Only the page currently shown is refreshed; the other two show or hide the unread mark.
            fragments.get(mPosition).onReceive(action, intent);
        } else if ("ACTION_RELEVANT_REFRASH_NOTIFY".equals(action)) {
            // The two NOTIFY actions show or hide the tv_count badge.
            tv_count.setVisibility(View.VISIBLE);
        } else if ("ACTION_RELEVANT_REFRASH_NOTIFY_H".equals(action)) {
            tv_count.setVisibility(View.GONE);
        }

    }

    private boolean isFontChange = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, only the isFontChange flag is reset. When hidden, the value 3 is saved
        // under MAIN_TABS_KEY in the MAIN_TABS preferences.
        if (!hidden) {
            if (isFontChange) {
                isFontChange = false;
            }
        } else {
            SPUtil.save(context, "MAIN_TABS", "MAIN_TABS_KEY", 3);
        }
    }


}
