/*
 * Binds CheckingActivity's title-bar views to its fields by resource ID and wires the back arrow
 * to onViewClicked; unbind undoes both. Construction must follow layout inflation, since each
 * lookup throws if its view is missing or of another type. unbind may run only once: it clears the
 * target's fields and detaches the click listener from the view kept in view7f0901b1.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class CheckingActivity_ViewBinding implements Unbinder {
  private CheckingActivity target;

  private View view7f0901b1;

  @UiThread
  public CheckingActivity_ViewBinding(CheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingActivity_ViewBinding(final CheckingActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    // Kept here so unbind can still reach the view after the target's field has been set to null.
    view7f0901b1 = view;
    // The debouncing listener ignores repeat taps that arrive while a tap is being handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
  }

  @Override
  public void unbind() {
    CheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;

    // The listener is removed through the retained view, because target.ivNavBack was already
    // cleared above.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
