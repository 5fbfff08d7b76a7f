/*
 * Binds HospitalDetailActivity's view fields and its two clickable views with ButterKnife. The
 * constructor assigns the title, web view, banner and text views directly into the activity. It
 * then routes both the back button and the navigation layout to the single onViewClicked, which
 * switches on the view id. unbind nulls each field and detaches both listeners; calling it twice
 * throws.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.youth.banner.Banner;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  private View view7f0901c4;

  /**
   * Holds the navigation layout so unbind can detach its listener; the field above does the same
   * for the back button.
   */
  private View view7f090208;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a mismatched view type throws during
    // binding.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is debounced like the back button, so a quick double tap does not open the route page
    // twice.
    view = Utils.findRequiredView(source, R.id.layout_navi, "method 'onViewClicked'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.layoutTitle = null;
    target.webView = null;
    target.banner = null;
    target.title = null;
    target.time = null;

    // Listeners are removed before the references are dropped, so the views stop keeping the
    // activity reachable through the anonymous classes.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
