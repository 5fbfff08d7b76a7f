/*
 * Binds InterestActivity's views by id and routes clicks on six of them to setOnClick, then
 * releases them in unbind. The constructor looks up each view in source and casts it when an
 * activity field holds it. It also keeps its own reference to each clickable view so unbind can
 * clear that view's listener. After unbind, target is null, so a second call throws
 * IllegalStateException.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * Clickable views are held here apart from the activity's fields. tv_quit, iv_close, tv_yonghu
   * and tv_yinsi have no field on the activity but still need their listeners removed.
   */
  private View ivGomainView;

  private View tvSubmitView;

  private View tvQuitView;

  private View ivCloseView;

  private View tvYonghuView;

  private View tvYinsiView;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // When only the activity is given, its whole decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llXieYi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieYi'", LinearLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gomain, "field 'iv_gomain' and method 'setOnClick'");
    target.iv_gomain = Utils.castView(view, R.id.iv_gomain, "field 'iv_gomain'", TextView.class);
    ivGomainView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on iv_gomain
    // does not start setHobby twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.checkOK = Utils.findRequiredViewAsType(source, R.id.checkOK, "field 'checkOK'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'setOnClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // This and the following views are looked up only for their click listeners; nothing is
    // assigned on target.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'setOnClick'");
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'setOnClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'setOnClick'");
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'setOnClick'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llXieYi = null;
    target.linearLayout1 = null;
    target.iv_gomain = null;
    target.scrollView = null;
    target.checkOK = null;
    target.tv_submit = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    ivGomainView.setOnClickListener(null);
    ivGomainView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
