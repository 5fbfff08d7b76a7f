/*
 * Shows the user's list of videos as a one-tab pager. The launching intent supplies a jump type
 * and a user id. The jump type goes to the fragment and chooses the title text, and the user id
 * goes only to the fragment built by initViewPager. Tab clicks move the pager, and page changes
 * move the tab indicator, which keeps the tab row and the page in step. Two local broadcast
 * actions are registered and passed on to fragments by index.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.FragmentLazyLoadListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.fragments.BaseFragment;
import com.seltazo.danque.fragments.MineCollVideoFragment;
import com.seltazo.danque.fragments.MinePushVideoFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollActivity extends BaseActivity implements FragmentLazyLoadListener {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pager pages in order; index i here must match tab title i in tabs, since tab clicks and page
     * changes use the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] tabs;
    /**
     * Chooses the title in initTitle: 1, 3 and 4 each set a title, and any other value leaves the
     * title text unchanged.
     */
    private int jumpType = 1;
    /**
     * Read from the intent with default 0 when the extra is missing.
     */
    private int USER_ID = 0;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registration happens before the pager is built, so a broadcast could arrive with fewer
        // fragments than onReceive indexes; the size checks there cover that.
        registeReceiver("ACTION_HUATI_DONGTAI_PL_REFRASH", "ACTION_MINE_COLL_REFRASH");
        jumpType = getIntent().getIntExtra("JUPMP_TYPE", 1);
        USER_ID = getIntent().getIntExtra("USER_ID", 0);
        // One title, matching the single fragment that initViewPager adds.
        tabs = new String[]{"视频"};
        initViewPager();
        initTabs();
    }

    private void initViewPager() {
        // The fragment gets both the jump type and the user id before it is handed to the adapter.
        MineCollVideoFragment fragment = new MineCollVideoFragment();
        fragment.setJumpType(jumpType);
        fragment.setUserId(USER_ID);
        fragments.add(fragment);
        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Builds the same kind of page but gives it no user id; like the other builders it appends to
     * the shared list, so calling more than one builder grows the pager.
     */
    private void initViewPagerHis() {
        MineCollVideoFragment fragment = new MineCollVideoFragment();
        fragment.setJumpType(jumpType);
        fragments.add(fragment);
        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Variant that uses the push-video fragment instead of the collection one, again with only the
     * jump type set.
     */
    private void initViewPagerPush() {
        MinePushVideoFragment fragment = new MinePushVideoFragment();
        fragment.setJumpType(jumpType);
        fragments.add(fragment);
        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_HUATI_DONGTAI_PL_REFRASH".equals(action)) {
            // With only the one fragment from initViewPager, the size is 1, so this action is not
            // forwarded; a third page would receive it.
            if (fragments.size() > 2) {
                fragments.get(2).onReceive(action, intent);
            }
        } else if ("ACTION_MINE_COLL_REFRASH".equals(action)) {
            // Index 0 is always forwarded this action, and index 1 only when a second page exists.
            fragments.get(0).onReceive(action, intent);
            if (fragments.size() > 1) {
                fragments.get(1).onReceive(action, intent);
            }
        }
    }

    private void initTabs() {
        List<RadioButton> tabRadioButtons = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Inflated with a null parent, so layout params from the item layout's root are not
            // applied until TabsLayout adds the button.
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
        // Selects the first tab to match the pager's initial page.
        tabsLayout.scrollTo(0);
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
            // The false argument is passed to avoid a second page change when the indicator
            // follows a swipe.
            tabsLayout.scrollTo(position, false);
        }
    };

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        if (jumpType == 1) {
            tvNavTitle.setText("喜欢");
        } else if (jumpType == 3) {
            tvNavTitle.setText("发布");
        } else if (jumpType == 4) {
            tvNavTitle.setText("浏览历史");
        }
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
        return R.layout.activity_coll;
    }

    @Override
    public boolean isUseLazyLoad() {
        return true;
    }

}
