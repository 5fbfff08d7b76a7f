/*
 * Binds a TixianActivity's fields to views found under a root view. Five of them get a debouncing
 * click listener: the right title text, the back arrow, the rule text, the balance text and the
 * confirm area. Each listener forwards the tapped view to onViewClicked, where the view id picks
 * the action. Each clickable view is also kept in its own field, so unbind(), which may run only
 * once, can clear the activity's fields and then remove every listener it added.
 */
package com.seltazo.danque.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

/**
 * 提现
 * @see TixianActivity
 */
public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * One field for each clickable view; these stay set after the activity's fields are nulled, so
   * unbind can still reach the views.
   */
  private View view2131297564;

  private View view2131296689;

  private View view2131297180;

  private View view2131297178;

  private View view2131296766;

  public TixianActivity_ViewBinding(TixianActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // The field and the click binding share this one lookup; the message names both in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    view2131297564 = view;
    // All five listeners call the same method with the tapped view, so the id check in
    // onViewClicked decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    view = Utils.findRequiredView(source, R.id.tixian_shuom, "field 'tixian_shuom' and method 'onViewClicked'");
    target.tixian_shuom = Utils.castView(view, R.id.tixian_shuom, "field 'tixian_shuom'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text is bound as clickable too and forwards to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tixian_num, "field 'tixian_num' and method 'onViewClicked'");
    target.tixian_num = Utils.castView(view, R.id.tixian_num, "field 'tixian_num'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count, "field 'layout_qiandao_count' and method 'onViewClicked'");
    target.layout_qiandao_count = Utils.castView(view, R.id.layout_qiandao_count, "field 'layout_qiandao_count'", LinearLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status views have no click handling, so each is found and cast in one step.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.tv_nav_right = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tixian_shuom = null;
    target.tixian_num = null;
    target.recycleview = null;
    target.layout_qiandao_count = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;

    // Listeners are removed through the saved views after the activity's fields are cleared, in
    // the order they were added.
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}
