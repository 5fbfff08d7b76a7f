/*
 * Binds HealthFoodListActivity's view fields with ButterKnife. The constructor looks up each view
 * by id, assigns it straight into the activity's package-visible fields, and hooks the back button
 * to onViewClicked. unbind reverses this by nulling every field and removing the click listener;
 * the activity's response callback relies on that when it checks mBaseStatus for null.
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

public class HealthFoodListActivity_ViewBinding implements Unbinder {
  private HealthFoodListActivity target;

  private View view7f0901c4;

  @UiThread
  public HealthFoodListActivity_ViewBinding(HealthFoodListActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthFoodListActivity_ViewBinding(final HealthFoodListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops one of these ids fails at bind time.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvTitle'", TextView.class);
    target.ivNavRight = Utils.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view7f0901c4 = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFoodListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.layout_title = null;
    target.tvTitle = null;
    target.ivNavRight = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // The listener is cleared so the button no longer holds the anonymous class, which references
    // the activity.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
