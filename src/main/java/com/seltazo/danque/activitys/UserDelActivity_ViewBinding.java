/*
 * Connects UserDelActivity's fields and click handling to its layout. The constructor looks up
 * each view by id and assigns it to the matching field. It also gives the six clickable views a
 * debounced listener that forwards to setOnClick; tv_guanzhu is both a field and a click target.
 * unbind clears the fields and listeners, and may run only once.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

/**
 * Binds the user page's header, counts, recommended people and post list, and routes its taps to setOnClick.
 */
public class UserDelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second unbind.
   */
  private UserDelActivity target;

  /**
   * One field per clickable view, held only so unbind can remove its listener. Apart from
   * tv_guanzhu, these views have no field on the target.
   */
  private View view7f08018c;
  private View view7f08018d;
  private View view7f08018e;
  private View view7f08018f;
  private View view7f080190;
  private View view7f080191;

  @UiThread
  public UserDelActivity_ViewBinding(UserDelActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDelActivity_ViewBinding(final UserDelActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with an exception that names the field
    // from the given description, instead of leaving a null field.
    target.recycleCom = Utils.findRequiredViewAsType(source, R.id.recycleCom, "field 'recycleCom'", RecyclerView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_coll_count = Utils.findRequiredViewAsType(source, R.id.tv_coll_count, "field 'tv_coll_count'", TextView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    target.tv_publish_count = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tv_publish_count'", TextView.class);
    target.tv_friend_count = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tv_friend_count'", TextView.class);
    target.tv_huozan = Utils.findRequiredViewAsType(source, R.id.tv_huozan, "field 'tv_huozan'", TextView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'setOnClick'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    view7f08018c = view;
    // Debouncing drops further taps on any bound view until the main thread re-enables clicks, so
    // a quick double tap reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.tv_qianmin = Utils.findRequiredViewAsType(source, R.id.tv_qianmin, "field 'tv_qianmin'", TextView.class);
    target.iv_pingbi = Utils.findRequiredViewAsType(source, R.id.iv_pingbi, "field 'iv_pingbi'", ImageView.class);
    target.recycleCom_line = Utils.findRequiredViewAsType(source, R.id.recycleCom_line, "field 'recycleCom_line'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_img, "field 'base_img'", ImageView.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    // Click-only view: the description names just the method, since there is no field to fill.
    view = Utils.findRequiredView(source, R.id.tv_sixin, "method 'setOnClick'");
    view7f08018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back1, "method 'setOnClick'");
    view7f08018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'setOnClick'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_publish, "method 'setOnClick'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend1, "method 'setOnClick'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.recycleCom = null;
    target.riv_head = null;
    target.tv_nickname = null;
    target.tv_coll_count = null;
    target.tv_zan_count = null;
    target.tv_publish_count = null;
    target.tv_friend_count = null;
    target.tv_huozan = null;
    target.tv_guanzhu = null;
    target.tv_qianmin = null;
    target.iv_pingbi = null;
    target.recycleCom_line = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.base_img = null;
    target.base_tv_msg = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they captured at
    // bind time.
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
    view7f08018d.setOnClickListener(null);
    view7f08018d = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
