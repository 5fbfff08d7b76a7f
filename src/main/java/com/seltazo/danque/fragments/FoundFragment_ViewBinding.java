/*
 * Links FoundFragment's annotated fields and click methods to its layout. The constructor looks up
 * each required view by id in source, stores it in the fragment's field, and attaches
 * DebouncingOnClickListener handlers that call startSearchActivity, onBackClick, centerMyLocation
 * and onViewClicked. unbind reverses this by setting the fields to null and removing those four
 * listeners; calling it twice throws.
 */
package com.seltazo.danque.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * The four click-target views are kept here only so unbind can remove their listeners.
   */
  private View etContentView;
  private View ivBackView;
  private View ivLocationView;
  private View layoutNearView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rb_found = Utils.findRequiredViewAsType(source, R.id.rb_found, "field 'rb_found'", RadioGroup.class);
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.rl_canvers = Utils.findRequiredView(source, R.id.rl_canvers, "field 'rl_canvers'");
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    // et_content is both a field and a click target, so the view is found once, cast for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'startSearchActivity'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", RoundCornerTextView.class);
    etContentView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearchActivity();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.fontLayout = Utils.findRequiredViewAsType(source, R.id.fontLaout, "field 'fontLayout'", FontLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'centerMyLocation'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerMyLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_near, "method 'onViewClicked'");
    layoutNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rb_found = null;
    target.bottom_line = null;
    target.rl_canvers = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.et_content = null;
    target.tvCount = null;
    target.fontLayout = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous classes.
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    layoutNearView.setOnClickListener(null);
    layoutNearView = null;
  }
}
