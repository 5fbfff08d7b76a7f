package com.seltazo.danque.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;

public class ShequNewFragment_ViewBinding implements Unbinder {
    private ShequNewFragment target;

    private View view2131297563;
    private View view2131296729;
    private View view2131297088;

    public ShequNewFragment_ViewBinding(final ShequNewFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RoundCornerTextView.class);
        view2131297563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", RoundCornerTextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_shequ_wirte, "field 'iv_shequ_wirte' and method 'onViewClicked'");
        target.iv_shequ_wirte = Utils.castView(view, R.id.iv_shequ_wirte, "field 'iv_shequ_wirte'", ImageView.class);
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'onViewClicked'");
        target.search_icon = Utils.castView(view, R.id.search_icon, "field 'search_icon'", ImageView.class);
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab_layout = Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ShequNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.tv_count = null;
        target.layoutTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.iv_message = null;
        target.iv_shequ_wirte = null;
        target.app_bar_layout = null;
        target.search_icon = null;
        target.tab_layout = null;
        target.nestedScrollView = null;

        view2131297563.setOnClickListener(null);
        view2131297563 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
    }
}
