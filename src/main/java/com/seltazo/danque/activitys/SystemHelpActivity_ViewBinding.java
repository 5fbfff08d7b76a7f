/*
 * Wires SystemHelpActivity's title text, title layout and list fields to their layout views, and
 * sends back-icon clicks to onViewClicked. unbind() clears the fields and the back icon's
 * listener, and a second call throws.
 */
package com.seltazo.danque.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class SystemHelpActivity_ViewBinding implements Unbinder {
  private SystemHelpActivity target;

  private View navBackView;

  public SystemHelpActivity_ViewBinding(SystemHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemHelpActivity_ViewBinding(final SystemHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The back icon has no field in the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    navBackView = view;
    // Debounced so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nav_title = null;
    target.layout_title = null;
    target.recycle = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
