/*
 * Binds HealthDetailActivity's view fields to views found under a root view, routes clicks on
 * three of them to the activity's onViewClicked, and undoes both in unbind. The constructor looks
 * up each id with ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. It keeps the three clickable views in fields so unbind can later detach their listeners.
 * unbind must follow construction and may run only once, because a second call finds target
 * already null and throws.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class HealthDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private HealthDetailActivity target;

    /**
     * The three clickable views (right nav icon, share area, back icon) are held here because
     * unbind must reach them to remove listeners, and the back icon has no field on the activity.
     */
    private View view2131296710;
    private View view2131296868;
    private View view2131296708;

    @UiThread
    public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be
        // inflated or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthDetailActivity_ViewBinding(final HealthDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
        target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click source, so it is looked up once and then cast to
        // ImageView instead of being found twice.
        view = Utils.findRequiredView(source, R.id.iv_nav_right, "field 'ivNavRight' and method 'onViewClicked'");
        target.ivNavRight = Utils.castView(view, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
        view2131296710 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_calendaer = Utils.findRequiredViewAsType(source, R.id.tv_calendaer, "field 'tv_calendaer'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
        target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
        target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
        target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_share, "field 'ly_share' and method 'onViewClicked'");
        // ly_share is stored as a plain View, so no cast is needed here.
        target.ly_share = view;
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back icon is bound only for its click; the only reference to it is view2131296708.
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
        // The field is copied to a local and cleared before any other work, so a repeated unbind
        // fails at the check instead of clearing twice.
        HealthDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind; callbacks
        // can test a field for null to detect this.
        target.mBaseStatus = null;
        target.base_tv_msg = null;
        target.base_img = null;
        target.layout_title = null;
        target.tvTitle = null;
        target.ivNavRight = null;
        target.tv_calendaer = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.tv_title3 = null;
        target.tv_content1 = null;
        target.tv_content2 = null;
        target.tv_content3 = null;
        target.iv_img = null;
        target.ly_share = null;
        target.tv_share = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;

        // Each anonymous listener captures target, so it is detached here; otherwise the views
        // would keep the activity reachable.
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
    }
}
