/*
 * Connects a FriendFSFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's package-private fields, and routes iv_nav_back clicks to
 * setOnclick through a debouncing listener. unbind reverses this: it clears the fields and the
 * listener, and a second call fails.
 */
package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

public class FriendFSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FriendFSFragment target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View viewNavBack;

  public FriendFSFragment_ViewBinding(final FriendFSFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the expected type; the quoted text names the
    // field in that error.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.lv_search_view = Utils.findRequiredViewAsType(source, R.id.lv_search_view, "field 'lv_search_view'", LinearLayout.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'setOnclick'");
    viewNavBack = view;
    // The debouncing base class drops further clicks until the main thread has handled the current
    // one, so a double tap calls setOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendFSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment's delayed tasks see null views after this point and skip
    // their work.
    this.target = null;

    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.lv_search_view = null;
    target.tv_info_num = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
