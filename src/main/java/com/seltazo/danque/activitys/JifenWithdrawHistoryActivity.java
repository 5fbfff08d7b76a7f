/*
 * Shows exchange history as a two-page pager of cash and product history fragments, paired with a
 * row of radio-button tabs. It reuses the layout of the exchange screen. A tab click sets the
 * pager item, and a page change scrolls the tab indicator, keeping the two in step. Unlike the
 * exchange screen, it has no URL handling and no setNoScroll call. The only handled click is the
 * back arrow.
 */
package com.seltazo.danque.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.adapters.NoScrollViewPager;
import com.seltazo.danque.fragments.BaseFragment;
import com.seltazo.danque.fragments.CashWithDrawHistoryFragment;
import com.seltazo.danque.fragments.ProductWithDrawHistoryFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JifenWithdrawHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_right)
    ImageView iv_nav_right;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The same layout as JifenWithdrawActivity, which is why the right-hand icon is present
        // and bound here too.
        return R.layout.activity_withdraw_jifen;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("兑换历史记录");
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initViewPager();
        initTabs();
    }

    /**
     * Tab order must match the fragments list because tab indices go straight to setCurrentItem.
     */
    private String[] tabs = new String[]{"现金兑换", "商品兑换"};

    private void initViewPager() {
        CashWithDrawHistoryFragment withDrawFragment = new CashWithDrawHistoryFragment();
        fragments.add(withDrawFragment);
        ProductWithDrawHistoryFragment challengeFragment = new ProductWithDrawHistoryFragment();
        fragments.add(challengeFragment);
        Adapter_ViewPager adapterViewpager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapterViewpager);
        // Only the tab-syncing listener is registered, since neither history page needs work on
        // selection.
        viewPager.addOnPageChangeListener(listener);
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // false is passed as the second argument, as on the exchange screen.
            tabsLayout.scrollTo(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initTabs() {

        List<RadioButton> rbs = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Each tab is inflated with no parent and labelled from tabs in order.
            RadioButton layout = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_sub_top_home, null);
            layout.setText(tabs[i]);
            rbs.add(layout);
        }
        tabsLayout.addRBs(rbs);
        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        // Selects the first tab to match the pager's initial page 0.
        tabsLayout.scrollTo(0);
        tabsLayout.setIndicatorColor(R.color.color_red);
    }

    /**
     * Only the back arrow is routed here, so the right-hand icon has no click handler on this
     * screen.
     */
    @OnClick({R.id.iv_nav_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    /**
     * Entry point for other screens; needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, JifenWithdrawHistoryActivity.class));
    }
}
