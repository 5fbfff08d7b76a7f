/*
 * Connects SplashActivity's view fields to the views in its layout and routes taps on the skip
 * label to setOnClick. The one-argument constructor looks the views up from the activity's decor
 * view. unbind() clears every field and the click listener, and it may run only once.
 */
package com.seltazo.danque.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvTimeView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout.
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'setOnClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the skip label calls
    // setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.splash_container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splash_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes SplashActivity's handler ignore late messages.
    target.iv_src = null;
    target.iv_ad = null;
    target.tv_time = null;
    target.tv_gg = null;
    target.layout_content = null;
    target.splash_container = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
