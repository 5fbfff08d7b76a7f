/*
 * Binds JifenHisActivity's annotated fields to views found by id and attaches the back arrow's
 * click handler, then undoes both in unbind. The constructor looks up each id under the given root
 * and assigns the result to the matching field. The back arrow is wired to onViewClicked through a
 * debouncing click listener. unbind nulls every field and detaches that listener, and it throws if
 * called twice.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class JifenHisActivity_ViewBinding implements Unbinder {
  private JifenHisActivity target;

  /**
   * Holds the back arrow view so unbind can remove its click listener after the target's field has
   * been nulled.
   */
  private View ivNavBackView;

  @UiThread
  public JifenHisActivity_ViewBinding(JifenHisActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenHisActivity_ViewBinding(final JifenHisActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string names the field so a missing or mistyped view fails with a readable
    // message.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.tv_nav_right = Utils.findRequiredViewAsType(source, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    // The view is fetched untyped first because it serves both as the ivNavBack field and as the
    // click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // The debouncing listener forwards the click to the activity's onViewClicked with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenHisActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.tvNavTitle = null;
    target.tv_nav_right = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.recycleview = null;
    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;

    // Detaching the listener drops the anonymous listener that captured the activity.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
