/*
 * Finds the four views of HomeJinghuaNewFragment in its inflated layout by the ids used below and
 * assigns them to the fragment's fields. unbind clears them again, and it may run only once per
 * binding.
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
 * Binds the feed list, its refresh layout and the status panel named by the fragment's @BindView ids.
 */
public class HomeJinghuaNewFragment_ViewBinding implements Unbinder {
  private HomeJinghuaNewFragment target;

  public HomeJinghuaNewFragment_ViewBinding(HomeJinghuaNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeJinghuaNewFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer belong to a live
    // layout.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
  }
}
