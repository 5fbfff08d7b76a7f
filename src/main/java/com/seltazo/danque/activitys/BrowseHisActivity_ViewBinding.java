/*
 * Connects BrowseHisActivity's view fields to the views in its layout and routes taps on the back
 * icon to onViewClicked; unbind undoes both.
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
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.TabsLayout;

public class BrowseHisActivity_ViewBinding implements Unbinder {
  private BrowseHisActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener.
   */
  private View view2131296689;

  @UiThread
  public BrowseHisActivity_ViewBinding(BrowseHisActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseHisActivity_ViewBinding(final BrowseHisActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here instead of leaving a null field.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view2131296689 = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so finish is not
    // triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHisActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tabsLayout = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
