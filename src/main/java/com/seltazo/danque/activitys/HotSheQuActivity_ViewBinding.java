/*
 * Binds the hot-community screen's title, back arrow, title bar and refresh list to the activity's
 * fields, and makes the back arrow call onViewClicked. unbind clears all of it and may run only
 * once.
 */
package com.seltazo.danque.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;

public class HotSheQuActivity_ViewBinding implements Unbinder {
  private HotSheQuActivity target;

  private View view2131296689;

  public HotSheQuActivity_ViewBinding(HotSheQuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotSheQuActivity_ViewBinding(final HotSheQuActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // Looked up once for both the field and the click handler. castView fails if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSheQuActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.refreshLayout = null;

    // Removing the listener breaks the view's reference to the activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
