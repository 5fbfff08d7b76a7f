/*
 * Binds TheyFansActivity's view fields to views found by id, under either the window's decor view
 * or a given root, and sends the back icon's clicks to setOnclick. unbind() undoes this once by
 * clearing every bound field and the click listener, and a second call throws.
 */
package com.seltazo.danque.activitys;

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

public class TheyFansActivity_ViewBinding implements Unbinder {
    private TheyFansActivity target;

    /**
     * The back view is kept here so that unbind can detach its listener after the target field has
     * been cleared.
     */
    private View navBackView;

    @UiThread
    public TheyFansActivity_ViewBinding(TheyFansActivity target) {
        // Searching from the decor view covers every id in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheyFansActivity_ViewBinding(final TheyFansActivity target, View source) {
        this.target = target;
        target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
        // findRequiredView throws if the id is absent, and the description string names both the
        // field and the method in that error.
        View iv_nav_back = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'setOnclick'");
        target.ivNavBack = Utils.castView(iv_nav_back, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
        navBackView = iv_nav_back;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
        // handled, so rapid taps reach setOnclick only once.
        iv_nav_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnclick(clickedView);

            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);

        target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TheyFansActivity target = this.target;
        // The target field also marks binding state, since null means the bindings have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.layoutTitle = null;
        target.mBaseStatus = null;
        target.base_tv_msg = null;
        target.base_img = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;


        navBackView.setOnClickListener(null);
        navBackView = null;

    }
}
