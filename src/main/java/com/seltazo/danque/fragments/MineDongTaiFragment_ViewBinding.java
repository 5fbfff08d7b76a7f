/*
 * Binds the refresh list of a MineDongTaiFragment by ID when constructed and nulls it on unbind; a
 * second unbind throws because the target is cleared first.
 */
package com.seltazo.danque.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;

public class MineDongTaiFragment_ViewBinding implements Unbinder {
  private MineDongTaiFragment target;

  public MineDongTaiFragment_ViewBinding(MineDongTaiFragment target, View source) {
    this.target = target;

    // The lookup is required, so the layout must contain R.id.refreshLayout as a
    // RefreshRecyclerView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineDongTaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
