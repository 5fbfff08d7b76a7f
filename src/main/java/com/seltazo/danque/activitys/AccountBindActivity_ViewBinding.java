/*
 * Connects AccountBindActivity's view fields to its layout and sends taps on the WeChat row, the
 * QQ row and the back button to onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind reverses every step and may run only once.
 */
package com.seltazo.danque.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.underLineView.UnderLineLayout;
import com.seltazo.danque.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks this binding as already released.
   */
  private AccountBindActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View view2131296788;

  private View view2131296774;

  private View view2131296689;

  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id, so a missing or renamed
    // id fails as soon as binding runs.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layout_wx' and method 'onViewClicked'");
    target.layout_wx = Utils.castView(view, R.id.layout_wx, "field 'layout_wx'", UnderLineLayout.class);
    view2131296788 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layout_qq' and method 'onViewClicked'");
    target.layout_qq = Utils.castView(view, R.id.layout_qq, "field 'layout_qq'", UnderLineLayout.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field on the activity; only its listener is registered and kept.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.layoutTitle = null;
    target.tv_tel = null;
    target.tv_wx = null;
    target.tv_qq = null;
    target.layout_wx = null;
    target.layout_qq = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
