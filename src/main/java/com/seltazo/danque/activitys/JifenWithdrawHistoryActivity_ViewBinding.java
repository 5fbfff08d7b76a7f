/*
 * Binds JifenWithdrawHistoryActivity's annotated fields to views found by id and wires the back
 * arrow to viewClick, then undoes both in unbind. The constructor searches the given root, or the
 * decor view by default. The right-hand icon is looked up as a plain typed field with no listener.
 * unbind nulls all six fields and detaches the single listener, and throws on a second call.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.NoScrollViewPager;
import com.seltazo.danque.views.TabsLayout;

public class JifenWithdrawHistoryActivity_ViewBinding implements Unbinder {
  private JifenWithdrawHistoryActivity target;

  /**
   * Only the back arrow carries a listener, so it is the only view kept for unbind to detach.
   */
  private View ivNavBackView;

  @UiThread
  public JifenWithdrawHistoryActivity_ViewBinding(JifenWithdrawHistoryActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenWithdrawHistoryActivity_ViewBinding(final JifenWithdrawHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // Bound as a typed field only, with no click wiring, because the activity routes just the back
    // arrow.
    target.iv_nav_right = Utils.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'iv_nav_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'viewClick'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // Debounced back-arrow clicks are forwarded to viewClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenWithdrawHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled back-arrow
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.iv_nav_right = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tabsLayout = null;
    target.viewPager = null;

    // Removes the listener that captured the activity before dropping the view reference.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
