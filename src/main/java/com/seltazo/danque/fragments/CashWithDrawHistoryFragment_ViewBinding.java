/*
 * Binds CashWithDrawHistoryFragment's list, empty-state views and refresh layout by ID from its
 * inflated layout, and fails if any view is missing or of the wrong type. unbind nulls those
 * fields after clearing the target.
 */
package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class CashWithDrawHistoryFragment_ViewBinding implements Unbinder {
    private CashWithDrawHistoryFragment target;

    public CashWithDrawHistoryFragment_ViewBinding(CashWithDrawHistoryFragment target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // The status container's ID is base_rl_status, while its field is named mBaseStatus.
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
        // The image's ID is base_iv, while its field is named base_img.
        target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CashWithDrawHistoryFragment target = this.target;
        // The target is cleared before its fields are nulled, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.mBaseStatus = null;
        target.base_tv_msg = null;
        target.base_img = null;
        target.mRefreshLayout = null;
    }
}
