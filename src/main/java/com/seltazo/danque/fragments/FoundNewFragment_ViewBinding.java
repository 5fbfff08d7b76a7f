/*
 * Connects FoundNewFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and routes clicks on five views to the fragment's
 * setOnClick. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it clears the fragment's fields. unbind may run once; a second call
 * throws.
 */
package com.seltazo.danque.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class FoundNewFragment_ViewBinding implements Unbinder {
  private FoundNewFragment target;

  private View view7f0901d6;

  private View view7f090173;

  private View view7f0901d7;

  private View view7f0901da;

  private View view7f0901d9;

  @UiThread
  public FoundNewFragment_ViewBinding(final FoundNewFragment target, View source) {
    this.target = target;

    View view;
    target.layout_font = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layout_font'", FontLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_main, "field 'gridView'", GridView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    // top_layout is both a fragment field and a click target; the other four clickable views are
    // only click targets.
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'top_layout' and method 'setOnClick'");
    target.top_layout = view;
    view7f0901d6 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one activity or toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // rl_faxian, rl_baby, rl_jianya and rl_shipu have no fragment field; setOnClick tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_faxian, "method 'setOnClick'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baby, "method 'setOnClick'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jianya, "method 'setOnClick'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipu, "method 'setOnClick'");
    view7f0901d9 = view;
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
    FoundNewFragment target = this.target;
    // Reading target into a local and nulling the field first is what makes a repeated call fail
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on its views rely on these fields being nulled once the view is
    // gone.
    target.layout_font = null;
    target.gridView = null;
    target.tv_title = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.top_layout = null;

    // Removing the listeners drops the views' references to the captured fragment.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
  }
}
