/*
 * Hosts two child pages in a ViewPager with a tab bar above it and keeps the two in step: tab
 * clicks set the pager item, and page changes move the tab highlight and update currentFragment.
 * Broadcast actions received here are routed by name to page 0, page 1 or both. A font refresh is
 * recorded and applied once the fragment becomes visible, or applied at once through
 * fragmentFontChange. Either way, the current page changes its font directly and the other page
 * receives the same font refresh action.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuFragment extends BaseFragment implements IFragmentFontChange {
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The index matches tabs: page i sits under tab i. Only initViewPager fills this list, adding
     * both pages together.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] tabs = {"话题", "动态"};
    /**
     * Starts as the first pager item and follows the selected page afterwards.
     */
    private IFragmentFontChange currentFragment;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guanzhu;
    }

    @Override
    public void created(View view) {
        // The pager is set up first so it already has its pages when the tabs start routing clicks
        // to it.
        initViewPager();
        initTabs();
    }

    private void initViewPager() {
        GuanZhu_HuaTiFragment huaTiFragment = new GuanZhu_HuaTiFragment();
        currentFragment = huaTiFragment;
        fragments.add(huaTiFragment);
        fragments.add(new GuanZhu_DongTaiFragment());
        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Every page must implement IFragmentFontChange, or this cast throws.
            currentFragment = (IFragmentFontChange) fragments.get(i);
            tabsLayout.scrollTo(i, false);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void initTabs() {
        List<RadioButton> radioButtons = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Each tab is a RadioButton inflated from the same item layout and labelled from tabs,
            // so tab order matches page order.
            RadioButton rb = (RadioButton) LayoutInflater.from(context)
                    .inflate(R.layout.item_guanzhu_huati, null);
            rb.setText(tabs[i]);
            radioButtons.add(rb);
        }
        tabsLayout.addRBs(radioButtons);
        tabsLayout.setScrollMode(0);
        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        tabsLayout.scrollTo(0);
    }

    /**
     * Set by a font refresh broadcast while the fragment may be off screen, and used up on the
     * next visible hint.
     */
    private boolean isFrtureFontChange = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Clearing the flag first makes the refresh run once per broadcast.
            if (isFrtureFontChange) {
                isFrtureFontChange = false;
                tabsLayout.change();
                currentFragment.fragmentFontChange();
                for (int i = 0; i < fragments.size(); i++) {
                    if (currentFragment != fragments.get(i)) {
                        fragments.get(i).onReceive("ACTION_FONT_REFRASH", new Intent());
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_FONT_REFRASH".equals(action)) {
            isFrtureFontChange = true;
        }

        // The size check also covers index 1, since the list is empty before initViewPager and
        // holds both pages after it.
        if (fragments.size() > 0) {
            // The first five actions go to page 0, the next three to page 1, and the share action
            // to both; any other action is not forwarded.
            if ("ACTION_COLL_ADD_REFRASH".equals(action)) {
                fragments.get(0).onReceive(action, intent);
            } else if ("ACTION_HUATI_PL_ADD".equals(action)) {
                fragments.get(0).onReceive(action, intent);
            } else if ("ACTION_HUATI_ZAN_GZ_REFRASH".equals(action)) {
                fragments.get(0).onReceive(action, intent);
                LogUtils.e(intent.getStringExtra("ID"));
            } else if ("ACTION_HUATI_COLL_GZ_REFRASH".equals(action)) {
                fragments.get(0).onReceive(action, intent);
            } else if ("ACTION_HUATI_GZ_SHARE_REFRASH".equals(action)) {
                fragments.get(0).onReceive(action, intent);
            } else if ("ACTION_HUATI_DONGTAI_PL_REFRASH".equals(action)) {
                fragments.get(1).onReceive(action, intent);
            } else if ("ACTION_HUATI_DONGTAI_ZAN_REFRASH".equals(action)) {
                fragments.get(1).onReceive(action, intent);
            } else if ("ACTION_HUATI_DONGTAI_LIST_REFRASH".equals(action)) {
                fragments.get(1).onReceive(action, intent);
            } else if ("ACTION_WX_SHARE".equals(action)) {
                fragments.get(0).onReceive(action, intent);
                fragments.get(1).onReceive(action, intent);
            }
        }
    }

    @Override
    public void loadDatas() {

    }


    @Override
    public void fragmentFontChange() {
        tabsLayout.change();
        currentFragment.fragmentFontChange();
        for (int i = 0; i < fragments.size(); i++) {
            if (currentFragment != fragments.get(i)) {
                fragments.get(i).onReceive("ACTION_FONT_REFRASH", new Intent());
            }
        }
    }

    @Override
    public View getTitleView() {
        return null;
    }
}
