/*
 * Attaches the notice page's views to a MineNoticeFragment: four display views become fields on
 * the target, and the right-hand nav icon gets a debounced listener that calls
 * target.onViewClicked. The icon is also kept here so that unbind, which must run exactly once,
 * can detach that listener and clear the four fields.
 */
package com.seltazo.danque.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.TabsLayout;

/**
 * Binds the notice tab's title, tab strip, pager and unread mark, and routes the refresh icon to onViewClicked.
 */
public class MineNoticeFragment_ViewBinding implements Unbinder {
  private MineNoticeFragment target;

  /**
   * The only clickable view; the fragment holds no field for it, so this is the sole reference
   * used to remove its listener.
   */
  private View view7f08011d;

  public MineNoticeFragment_ViewBinding(final MineNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups are required: a missing id or wrong view type throws here, before the listener is
    // set.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", RoundCornerTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_right, "method 'onViewClicked'");
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineNoticeFragment target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.tv_count = null;

    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
  }
}
