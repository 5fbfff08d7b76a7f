package com.seltazo.danque.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

/**
 * Binds HomeNewFragment's views and both icon clicks from the inflated layout; every id is
 * required, so a missing one throws here.
 */
public class HomeNewFragment_ViewBinding implements Unbinder {
    private HomeNewFragment target;

    private View ivShequWirteView;
    private View searchIconView;

    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Kept in a field so unbind() can still detach the listener after the target field is
        // nulled.
        View view = Utils.findRequiredView(source, R.id.iv_shequ_wirte, "field 'iv_shequ_wirte' and method 'onViewClicked'");
        target.iv_shequ_wirte = Utils.castView(view, R.id.iv_shequ_wirte, "field 'iv_shequ_wirte'", ImageView.class);
        ivShequWirteView = view;
        // Both icons call the same onViewClicked, which has to tell them apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'onViewClicked'");
        target.search_icon = Utils.castView(view2, R.id.search_icon, "field 'search_icon'", ImageView.class);
        searchIconView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tab_layout = Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    }

    @Override
    public void unbind() {
        HomeNewFragment target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.iv_shequ_wirte = null;
        target.search_icon = null;
        target.tab_layout = null;

        // Clearing the listeners stops the views from keeping the fragment reachable after
        // unbinding.
        ivShequWirteView.setOnClickListener(null);
        ivShequWirteView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
    }
}
