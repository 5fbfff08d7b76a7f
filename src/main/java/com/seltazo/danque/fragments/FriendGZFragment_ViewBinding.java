/*
 * Attaches a FriendGZFragment to its layout. The constructor finds nine required views, assigns
 * them to the fragment's @BindView fields, and sends taps on the back and clear icons to
 * setOnclick. unbind undoes this once. Because unbind clears mRefreshLayout, the fragment's
 * delayed refresh and load-more callbacks check that field for null.
 */
package com.seltazo.danque.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class FriendGZFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected and rejected.
   */
  private FriendGZFragment target;

  /**
   * Stored only so unbind can remove the back icon's listener.
   */
  private View view2131296689;

  private View view2131296653;

  @UiThread
  public FriendGZFragment_ViewBinding(final FriendGZFragment target, View source) {
    this.target = target;

    View view;
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", RoundCornerTextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    // The search bar must exist in the layout even though created hides it at once.
    target.lv_search_view = Utils.findRequiredViewAsType(source, R.id.lv_search_view, "field 'lv_search_view'", LinearLayout.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'setOnclick'");
    view2131296689 = view;
    // Debouncing ignores taps that arrive before the previous one has been handled, so the handler
    // runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'setOnclick'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendGZFragment target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.et_content = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.lv_search_view = null;
    target.tv_info_num = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the fragment alive.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
