/*
 * Wires a TheyGuanZhuActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. Taps on the back arrow go through a
 * debouncing listener to the activity's setOnclick method. unbind() reverses this: it nulls every
 * field it set and detaches that listener, and it may run only once per binding.
 */
package com.seltazo.danque.activitys;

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

/**
 * 他关注的
 * @see TheyGuanZhuActivity
 */
public class TheyGuanZhuActivity_ViewBinding implements Unbinder {
  private TheyGuanZhuActivity target;

  /**
   * Keeps the back-arrow view so unbind() can still remove its click listener after the activity's
   * own field has been nulled.
   */
  private View view2131296689;

  public TheyGuanZhuActivity_ViewBinding(TheyGuanZhuActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TheyGuanZhuActivity_ViewBinding(final TheyGuanZhuActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'setOnclick'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view2131296689 = view;
    // DebouncingOnClickListener ignores repeated taps until the current one has been handled, so a
    // quick double tap on back reaches setOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TheyGuanZhuActivity target = this.target;
    // target is nulled by the first call, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // The anonymous listener captures the activity, so it is detached here; otherwise the view
    // would keep the activity reachable.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
