/*
 * Butter Knife binding: the constructor looks up refreshLayout by R.id.refreshLayout and fails if
 * it is missing or of the wrong type. unbind clears it and throws if called a second time.
 */
package com.seltazo.danque.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;

public class MineCollVideoFragment1_ViewBinding implements Unbinder {
    private MineCollVideoFragment1 target;

    public MineCollVideoFragment1_ViewBinding(MineCollVideoFragment1 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        MineCollVideoFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
