/*
 * Connects GuanZhuFragment's tab bar and pager fields to the inflated layout and clears them on
 * unbind. Lookups throw when either id is missing from the layout. unbind throws on a second call,
 * because it nulls target before clearing the fields.
 */
package com.seltazo.danque.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.TabsLayout;

public class GuanZhuFragment_ViewBinding implements Unbinder {
  private GuanZhuFragment target;

  @UiThread
  public GuanZhuFragment_ViewBinding(GuanZhuFragment target, View source) {
    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.viewPager = null;
  }
}
