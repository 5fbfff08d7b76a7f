/*
 * Wires the profile screen's views into a MeNewFragment and later tears them down again. The
 * constructor looks up each view in the inflated source by id, stores the ones the fragment
 * declares as fields on the target, and gives fifteen views a debounced click listener that
 * forwards to target.setOnClick, so that one method must tell taps apart by the view's id. The
 * clickable views are also kept in this object's own fields so unbind can remove their listeners.
 * Build one binding per inflated view and call unbind exactly once; a second call throws.
 */
package com.seltazo.danque.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

/**
 * Binds the profile tab's avatar, name, counts and entries, and routes every entry tap to setOnClick.
 */
public class MeNewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private MeNewFragment target;

  /**
   * Each of these fields holds one clickable view, kept so unbind can detach its listener; twelve
   * of these views are not reachable through the fragment at all.
   */
  private View view7f080192;
  private View view7f0801f4;
  private View view7f0801f6;
  private View view7f080189;
  private View view7f08013b;
  private View view7f08018f;
  private View view7f0801f3;
  private View view7f0801e8;
  private View view7f080190;
  private View view7f0801ec;
  private View view7f0801f5;
  private View view7f080188;
  private View view7f0801f7;
  private View view7f0801f8;
  private View view7f0801f9;

  /**
   * source is the root to search; every lookup here is required, so a layout lacking any of these
   * ids, or holding the wrong view type under one, throws during binding and leaves the fields
   * assigned before it set.
   */
  public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
    this.target = target;

    View view;
    // The third argument only names the field and method in the error message thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'setOnClick'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", ImageView.class);
    view7f080192 = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so setOnClick sees which of the fifteen
        // views was hit.
        target.setOnClick(p0);
      }
    });
    // Display-only views: they get a field but no listener, so unbind just nulls them.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_friend_count = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tv_friend_count'", TextView.class);
    target.tv_coll_count = Utils.findRequiredViewAsType(source, R.id.tv_coll_count, "field 'tv_coll_count'", TextView.class);
    target.tv_publish_count = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tv_publish_count'", TextView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    // The view under layout_font must be a FontLayout, or this lookup throws.
    target.layout_font = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layout_font'", FontLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layout_jifen' and method 'setOnClick'");
    target.layout_jifen = Utils.castView(view, R.id.layout_jifen, "field 'layout_jifen'", LinearLayout.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // layout_qiandao is bound for display only; this binding routes no taps on it to setOnClick.
    target.layout_qiandao = Utils.findRequiredViewAsType(source, R.id.layout_qiandao, "field 'layout_qiandao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rl_jf' and method 'setOnClick'");
    // rl_jf is cast only to View, so any view type under that id is accepted.
    target.rl_jf = Utils.castView(view, R.id.rl_jf, "field 'rl_jf'", View.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // From here on the views are click-only: the fragment has no field for them and sees them only
    // as the p0 argument of setOnClick.
    view = Utils.findRequiredView(source, R.id.rl_wenda, "method 'setOnClick'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "method 'setOnClick'");
    view7f08013b = view;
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
    view = Utils.findRequiredView(source, R.id.layout_friend, "method 'setOnClick'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coll, "method 'setOnClick'");
    view7f0801e8 = view;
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
    view = Utils.findRequiredView(source, R.id.layout_zan, "method 'setOnClick'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_his, "method 'setOnClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtai, "method 'setOnClick'");
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'setOnClick'");
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'setOnClick'");
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fankui, "method 'setOnClick'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeNewFragment target = this.target;
    // Reading target into a local and nulling the field first means a repeated unbind fails fast
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old views be collected even if the fragment
    // object outlives them.
    target.riv_head = null;
    target.tv_nickname = null;
    target.tv_friend_count = null;
    target.tv_coll_count = null;
    target.tv_publish_count = null;
    target.tv_zan_count = null;
    target.layout_font = null;
    target.layout_jifen = null;
    target.layout_qiandao = null;
    target.rl_jf = null;

    // Detaching each listener breaks the link from the view back to the target, since every
    // listener here captures target.
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f08013b.setOnClickListener(null);
    view7f08013b = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
  }
}
