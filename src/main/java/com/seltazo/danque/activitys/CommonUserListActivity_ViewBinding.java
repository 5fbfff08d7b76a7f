/*
 * Attaches CommonUserListActivity's title bar, empty-state panel, refresh layout and RecyclerView
 * to its fields by resource ID, and routes back-arrow taps to setOnclick with the tapped view.
 * Lookups search the given root or, from the one-argument constructor, the Activity's decor view.
 * They throw if a view is missing or of another type, so construction must follow layout
 * inflation. unbind clears every field it set and the back arrow's listener, and throws if called
 * a second time.
 */
package com.seltazo.danque.activitys;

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

public class CommonUserListActivity_ViewBinding implements Unbinder {
  private CommonUserListActivity target;

  private View view7f0901b1;

  @UiThread
  public CommonUserListActivity_ViewBinding(CommonUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonUserListActivity_ViewBinding(final CommonUserListActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // The back arrow is found once, then cast for the field and kept in view7f0901b1 so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'setOnclick'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view7f0901b1 = view;
    // Passes the tapped view on, because setOnclick chooses its action by switching on the view's
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    // The status panel, its message and its image make up the empty state that the Activity shows
    // on page 1.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonUserListActivity target = this.target;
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

    // The listener is removed through the retained view, because target.ivNavBack was already set
    // to null above.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
