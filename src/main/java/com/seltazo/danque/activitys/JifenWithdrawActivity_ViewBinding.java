/*
 * Binds JifenWithdrawActivity's annotated fields to views found by id and wires two title icons to
 * its viewClick method, then undoes both in unbind. The constructor searches the given root, or
 * the decor view by default. Both the back arrow and the right-hand icon get debouncing listeners
 * that pass the clicked view to viewClick, which tells them apart by id. unbind nulls the six
 * fields and detaches both listeners, and throws if the bindings were already cleared.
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

public class JifenWithdrawActivity_ViewBinding implements Unbinder {
  private JifenWithdrawActivity target;

  /**
   * Kept, like ivNavBackView, so unbind can remove the listener after the field itself is nulled.
   */
  private View ivNavRightView;

  private View ivNavBackView;

  @UiThread
  public JifenWithdrawActivity_ViewBinding(JifenWithdrawActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenWithdrawActivity_ViewBinding(final JifenWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // Fetched untyped first because the view is both the iv_nav_right field and a click source for
    // viewClick.
    view = Utils.findRequiredView(source, R.id.iv_nav_right, "field 'iv_nav_right' and method 'viewClick'");
    target.iv_nav_right = Utils.castView(view, R.id.iv_nav_right, "field 'iv_nav_right'", ImageView.class);
    ivNavRightView = view;
    // Debounced clicks are forwarded to viewClick, which opens the history screen for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'viewClick'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // Same handler as the right icon, and viewClick's switch separates the two by view id.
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
    JifenWithdrawActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.iv_nav_right = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tabsLayout = null;
    target.viewPager = null;

    // Both listeners captured the activity, so they are detached before the view references are
    // dropped.
    ivNavRightView.setOnClickListener(null);
    ivNavRightView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
