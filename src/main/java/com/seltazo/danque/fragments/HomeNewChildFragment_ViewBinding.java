/*
 * Finds the R.id.refreshLayout view in the given root and assigns it to the fragment's field,
 * failing if it is absent or of another type. unbind clears that field again.
 */
package com.seltazo.danque.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;

public class HomeNewChildFragment_ViewBinding implements Unbinder {
    private HomeNewChildFragment target;

    @UiThread
    public HomeNewChildFragment_ViewBinding(HomeNewChildFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewChildFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
