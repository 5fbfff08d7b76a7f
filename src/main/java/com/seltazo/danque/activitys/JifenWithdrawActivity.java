/*
 * Hosts the points exchange screen: a two-page pager holding cash and product exchange fragments,
 * driven by a row of radio-button tabs. A tab click sets the pager's current item, and each page
 * change scrolls the tab indicator back into line, so the two stay in step. A URL handed in
 * through setPointUrl is stored and forwarded to the product fragment. The URL is sent again
 * whenever the product page is selected. The right-hand title icon opens the exchange history
 * screen.
 */
package com.seltazo.danque.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.seltazo.danque.fragments.CashWithDrawFragment;
import com.seltazo.danque.fragments.ProductWithDrawFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JifenWithdrawActivity extends BaseActivity {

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
    /**
     * Kept as a field so loadUrl can push the URL into this fragment after construction.
     */
    private ProductWithDrawFragment productWithDrawFragment;

    @Override
    public int getLayoutId() {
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
        tvNavTitle.setText("积分兑换");
        // The history icon is hidden by default in the title bar and is made visible only on this
        // screen.
        iv_nav_right.setVisibility(View.VISIBLE);
        iv_nav_right.setImageResource(R.mipmap.icon_withdraw_record);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initViewPager();
        initTabs();
    }

    /**
     * The order must match the fragments list: index 0 is cash and index 1 is product, because tab
     * indices go straight to setCurrentItem.
     */
    private String[] tabs = new String[]{"现金兑换", "商品兑换"};

    private void initViewPager() {
        CashWithDrawFragment withDrawFragment = new CashWithDrawFragment();
        fragments.add(withDrawFragment);
        productWithDrawFragment = new ProductWithDrawFragment();
        fragments.add(productWithDrawFragment);
        Adapter_ViewPager adapterViewpager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapterViewpager);
        // Page changes here come from the tab listener's setCurrentItem calls.
        viewPager.setNoScroll(true);
        // Two listeners are registered: the shared one keeps the tabs in step, and the anonymous
        // one refreshes the product page's URL.
        viewPager.addOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is ProductWithDrawFragment. The stored URL is pushed again each time
                // that page is selected, but only after setPointUrl has supplied a non-empty
                // value.
                if (position == 1 && !TextUtils.isEmpty(baseUrl)) {
                    loadUrl();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabsLayout.scrollTo(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Stays null until setPointUrl is called and is read by loadUrl and the page listener.
     */
    private String baseUrl;

    /**
     * Stores the URL and forwards it at once. A null or empty value is stored but never forwarded.
     */
    public void setPointUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        loadUrl();
    }

    private void loadUrl() {
        // Relies on initViewPager, run from onBaseCreate, having already created
        // productWithDrawFragment.
        if (!TextUtils.isEmpty(baseUrl))
            productWithDrawFragment.setUrl(baseUrl);
    }

    private void initTabs() {

        List<RadioButton> rbs = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Each tab is a radio button inflated with no parent and labelled from tabs in order.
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
        // Passes the colour resource id, not a resolved colour value.
        tabsLayout.setIndicatorColor(R.color.color_red);
    }

    @OnClick({R.id.iv_nav_back, R.id.iv_nav_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_right:
                // Opens the exchange history screen without extras.
                startActivity(new Intent(this,JifenWithdrawHistoryActivity.class));
                break;
        }
    }

    /**
     * Entry point for other screens; needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, JifenWithdrawActivity.class));
    }
}
