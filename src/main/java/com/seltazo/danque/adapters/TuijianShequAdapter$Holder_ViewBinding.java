/*
 * Binds a TuijianShequAdapter.Holder to six views of one row: avatar image, name, member count,
 * status, description and FontLayout. The constructor assigns each field from source by id, and
 * unbind sets them all back to null.
 */
package com.seltazo.danque.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class TuijianShequAdapter$Holder_ViewBinding implements Unbinder {
  private TuijianShequAdapter.Holder target;

  @UiThread
  public TuijianShequAdapter$Holder_ViewBinding(TuijianShequAdapter.Holder target, View source) {
    this.target = target;

    // The quoted field name in each call is what ButterKnife reports in its exception if that id
    // is missing from the row or has another view type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.layoutFont = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layoutFont'", FontLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuijianShequAdapter.Holder target = this.target;
    // Clearing target first makes unbind single-use; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.layoutFont = null;
  }
}
