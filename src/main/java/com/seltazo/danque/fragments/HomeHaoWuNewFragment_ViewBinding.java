/*
 * Finds the four views of HomeHaoWuNewFragment in its inflated layout and assigns them to the
 * fragment's fields. unbind clears them again, and it may run only once per binding.
 */
package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

/**
 * Binds the feed list, its refresh layout and the status panel (the ids this layout uses for them).
 */
public class HomeHaoWuNewFragment_ViewBinding implements Unbinder {
  private HomeHaoWuNewFragment target;

  public HomeHaoWuNewFragment_ViewBinding(HomeHaoWuNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, so the
    // layout must contain all four views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeHaoWuNewFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer belong to a live
    // layout.
    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
    target.base_tv_msg = null;
  }
}
