/*
 * Butter Knife binding for MineCollVideoFragment: the constructor looks up five views by id and
 * fails if any is missing or has the wrong type. unbind nulls those same fields and drops the
 * target, so a second unbind throws IllegalStateException. The fragment's callbacks rely on those
 * nulls, returning early when mRefreshLayout or mBaseStatus has been cleared.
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

public class MineCollVideoFragment_ViewBinding implements Unbinder {
    private MineCollVideoFragment target;

    public MineCollVideoFragment_ViewBinding(MineCollVideoFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
        target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineCollVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mBaseStatus = null;
        target.recyclerView = null;
        target.base_tv_msg = null;
        target.base_img = null;
    }
}
