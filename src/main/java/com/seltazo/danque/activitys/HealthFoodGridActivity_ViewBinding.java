/*
 * Binds HealthFoodGridActivity's seven view fields to views found under a root view and sends
 * clicks on the back icon and on layout_title_grid to its onViewClicked. Neither clickable view is
 * stored on the activity; this class keeps them only so unbind can detach their listeners.
 * Required lookups throw if an id is missing, and unbind may run only once.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class HealthFoodGridActivity_ViewBinding implements Unbinder {
    private HealthFoodGridActivity target;

    private View view2131296708;
    private View view2131296802;

    @UiThread
    public HealthFoodGridActivity_ViewBinding(HealthFoodGridActivity target) {
        // The decor view is the search root, so the content layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthFoodGridActivity_ViewBinding(final HealthFoodGridActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvTitle'", TextView.class);
        // ivNavRight is bound as a field only and gets no click listener in this binding.
        target.ivNavRight = Utils.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
        target.layout_font = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layout_font'", FontLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_main, "field 'gridView'", GridView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        // The back icon and layout_title_grid are bound only for clicks, both routed to the same
        // onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_grid, "method 'onViewClicked'");
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthFoodGridActivity target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title = null;
        target.tvTitle = null;
        target.ivNavRight = null;
        target.layout_font = null;
        target.gridView = null;
        target.tv_time = null;
        target.tv_year = null;

        // Both listeners capture target, so they are removed to stop the views from keeping the
        // activity reachable.
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
    }
}
