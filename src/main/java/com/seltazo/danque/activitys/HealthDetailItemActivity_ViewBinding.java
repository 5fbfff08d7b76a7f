/*
 * Binds HealthDetailItemActivity's eight view fields to views found under a root view and sends
 * clicks on the right nav icon and the back icon to its onViewClicked. Every lookup is required,
 * so a layout missing any of these ids throws during construction. unbind releases the fields and
 * both listeners and may run only once.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class HealthDetailItemActivity_ViewBinding implements Unbinder {
    private HealthDetailItemActivity target;

    private View view2131296710;
    private View view2131296708;

    @UiThread
    public HealthDetailItemActivity_ViewBinding(HealthDetailItemActivity target) {
        // The decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthDetailItemActivity_ViewBinding(final HealthDetailItemActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvTitle'", TextView.class);
        // Found once and then cast, because this view is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_nav_right, "field 'ivNavRight' and method 'onViewClicked'");
        target.ivNavRight = Utils.castView(view, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
        view2131296710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These five text views are the ones filled from the recipe response; the activity checks
        // tv_food_title for null to tell whether this binding has been released.
        target.tv_food_title = Utils.findRequiredViewAsType(source, R.id.tv_food_title, "field 'tv_food_title'", TextView.class);
        target.tv_ingredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tv_ingredients'", TextView.class);
        target.tv_accessories = Utils.findRequiredViewAsType(source, R.id.tv_accessories, "field 'tv_accessories'", TextView.class);
        target.tv_practice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tv_practice'", TextView.class);
        target.tv_efficacyDescription = Utils.findRequiredViewAsType(source, R.id.tv_efficacyDescription, "field 'tv_efficacyDescription'", TextView.class);
        // The back icon gets no field; view2131296708 is its only reference, kept so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
        view2131296708 = view;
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
        HealthDetailItemActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title = null;
        target.tvTitle = null;
        target.ivNavRight = null;
        target.tv_food_title = null;
        target.tv_ingredients = null;
        target.tv_accessories = null;
        target.tv_practice = null;
        target.tv_efficacyDescription = null;

        // The listeners capture target, so they are removed so the views no longer reach the
        // released activity.
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
    }
}
