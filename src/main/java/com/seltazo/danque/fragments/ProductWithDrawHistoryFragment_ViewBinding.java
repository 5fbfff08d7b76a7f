/*
 * Connects ProductWithDrawHistoryFragment's view fields to the views in its layout and disconnects
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type. unbind() nulls those fields and may be called only once.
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

public class ProductWithDrawHistoryFragment_ViewBinding implements Unbinder {
  private ProductWithDrawHistoryFragment target;

  public ProductWithDrawHistoryFragment_ViewBinding(ProductWithDrawHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or belongs to another view type, so the
    // layout must contain all five ids with these types.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductWithDrawHistoryFragment target = this.target;
    // A second unbind() throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.mRefreshLayout = null;
  }
}
