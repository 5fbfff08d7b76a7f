/*
 * Shows three pager pages for fans, friends and follows under a tab row, with the indicator set to
 * red. Only the first page receives the user id read from the intent, which defaults to 0. Tab
 * clicks move the pager, and swipes move the tab indicator. Two registered local broadcast actions
 * are routed to pages by fixed index, which relies on the three pages being added in that order.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.FragmentLazyLoadListener;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.fragments.BaseFragment;
import com.seltazo.danque.fragments.FriendFSFragment;
import com.seltazo.danque.fragments.FriendFragment;
import com.seltazo.danque.fragments.FriendGZFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

public class MineFriendListActivity extends BaseActivity implements FragmentLazyLoadListener {

    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Titles in the same order as the fragments added in initViewPager; index i of one must match
     * index i of the other.
     */
    private String[] tabs = {"粉丝", "好友", "关注"};
    private int jumpType = 1;
    /**
     * Defaults to 0 when the intent has no USER_ID extra; only the fans page receives it.
     */
    private int userId;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        registeReceiver("ACTION_HUATI_DONGTAI_PL_REFRASH", "ACTION_MINE_COLL_REFRASH");
        getIntent().getIntExtra("JUPMP_TYPE", 1);
        userId = getIntent().getIntExtra("USER_ID", 0);
        // The pager is filled before the tabs are built, so tab index 0 to 2 always has a page to
        // move to.
        initViewPager();
        initTabs();
    }

    private void initViewPager() {
        FriendFSFragment friendFSFragment = new FriendFSFragment();
        friendFSFragment.setUserId(userId);
        fragments.add(friendFSFragment);
        FriendFragment friendFragment = new FriendFragment();
        fragments.add(friendFragment);
        FriendGZFragment fragment = new FriendGZFragment();
        fragments.add(fragment);
        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_HUATI_DONGTAI_PL_REFRASH".equals(action)) {
            // Index 2 is the follow page; it exists once initViewPager has run, so no size check
            // is made here.
            fragments.get(2).onReceive(action, intent);
        } else if ("ACTION_MINE_COLL_REFRASH".equals(action)) {
            // The fans and friends pages, indices 0 and 1, both receive this action.
            fragments.get(0).onReceive(action, intent);
            fragments.get(1).onReceive(action, intent);
        }
    }

    private void initTabs() {
        List<RadioButton> tabRadioButtons = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // One radio button per title, added to the tab row in title order.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_sub_top_home, null);
            radioButton.setText(tabs[i]);
            tabRadioButtons.add(radioButton);
        }
        tabsLayout.addRBs(tabRadioButtons);
        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        // Selects the first tab to match the pager's initial page, the fans list.
        tabsLayout.scrollTo(0);
        tabsLayout.setIndicatorColor(R.color.color_red);
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator in step with swipes; the false argument is passed so the
            // indicator move does not trigger another page change.
            tabsLayout.scrollTo(position, false);
        }
    };

    @Override
    public void initTitle() {
        super.initTitle();
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    public boolean isUseLazyLoad() {
        return true;
    }

    @Override
    public View getTitleView() {
        // Returns null because this screen has no separate title view.
        return null;
    }

}
