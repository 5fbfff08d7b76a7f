package com.seltazo.danque.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.views.TabsLayout;

/**
 * Connects MineCollActivity's title, tab row and pager fields to its layout and sends clicks on
 * the back view to onViewClicked. The back view is kept so unbind can remove its listener. unbind
 * clears every bound field and may be called only once.
 */
public class MineCollActivity_ViewBinding implements Unbinder {
  private MineCollActivity target;

  private View viewNavBack;

  /**
   * Searches the activity's whole window, starting from the decor view.
   */
  public MineCollActivity_ViewBinding(MineCollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCollActivity_ViewBinding(final MineCollActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or holds another view type, naming the field in the
    // message.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    viewNavBack = view;
    // The debouncing wrapper ignores a rapid second tap before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineCollActivity target = this.target;
    // Throws on a second call, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tabsLayout = null;
    target.viewPager = null;

    // Removing the listener releases its reference to the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
