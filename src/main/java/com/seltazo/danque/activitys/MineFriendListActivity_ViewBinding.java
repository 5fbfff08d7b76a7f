package com.seltazo.danque.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.TabsLayout;

/**
 * Connects MineFriendListActivity's back button, tab row and pager fields to its layout and sends
 * back-button clicks to onViewClicked. The back view is kept so unbind can detach its listener.
 * unbind clears every field and throws if it is called again.
 */
public class MineFriendListActivity_ViewBinding implements Unbinder {
  private MineFriendListActivity target;

  private View viewNavBack;

  /**
   * Looks up every id under the activity window's decor view.
   */
  public MineFriendListActivity_ViewBinding(MineFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFriendListActivity_ViewBinding(final MineFriendListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    viewNavBack = view;
    // Debounced so that rapid repeat taps are suppressed before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineFriendListActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavBack = null;
    target.tabsLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the view's reference to the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
