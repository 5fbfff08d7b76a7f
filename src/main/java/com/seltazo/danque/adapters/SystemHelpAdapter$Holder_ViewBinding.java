/*
 * Connects a SystemHelpAdapter.Holder to the views of one inflated row. The constructor fills the
 * holder's title and FontLayout fields, and unbind later empties them so the holder no longer
 * points at the row.
 */
package com.seltazo.danque.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class SystemHelpAdapter$Holder_ViewBinding implements Unbinder {
  private SystemHelpAdapter.Holder target;

  @UiThread
  public SystemHelpAdapter$Holder_ViewBinding(SystemHelpAdapter.Holder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fontLayout = Utils.findRequiredViewAsType(source, R.id.fontLayout, "field 'fontLayout'", FontLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemHelpAdapter.Holder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.fontLayout = null;
  }
}
