/*
 * Binds MeFragment's fields to its layout and sends clicks from eleven views to the fragment's
 * onViewClicked, using ButterKnife's debouncing listener. Views that carry a click listener are
 * also kept in private fields here, so unbind can remove their listeners after clearing the
 * fragment's fields.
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

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so that unbind can detach it;
   * tv_mall, tv_point, tv_his, tv_fanKui, tv_help and tv_about are kept only here and are never
   * assigned to the fragment.
   */
  private View ivNavRightView;

  private View ivHeaderView;

  private View layoutCollView;

  private View layoutPingLunView;

  private View layoutZanView;

  private View tvMallView;

  private View tvPointView;

  private View tvHisView;

  private View tvFanKuiView;

  private View tvHelpView;

  private View tvAboutView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    // A view that is both a field and a click source is found once, cast for the fragment field,
    // stored locally for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_right, "field 'ivNavRight' and method 'onViewClicked'");
    target.ivNavRight = Utils.castView(view, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
    ivNavRightView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvColl = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tvColl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_coll, "field 'layoutColl' and method 'onViewClicked'");
    target.layoutColl = Utils.castView(view, R.id.layout_coll, "field 'layoutColl'", LinearLayout.class);
    layoutCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPingLun = Utils.findRequiredViewAsType(source, R.id.tv_pingLun, "field 'tvPingLun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pingLun, "field 'layoutPingLun' and method 'onViewClicked'");
    target.layoutPingLun = Utils.castView(view, R.id.layout_pingLun, "field 'layoutPingLun'", LinearLayout.class);
    layoutPingLunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layoutZan' and method 'onViewClicked'");
    target.layoutZan = Utils.castView(view, R.id.layout_zan, "field 'layoutZan'", LinearLayout.class);
    layoutZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFont = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layoutFont'", FontLayout.class);
    // Views bound only for clicks are looked up and given listeners, but the fragment keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.tv_mall, "method 'onViewClicked'");
    tvMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "method 'onViewClicked'");
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_his, "method 'onViewClicked'");
    tvHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanKui, "method 'onViewClicked'");
    tvFanKuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Unbinding a second time throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the null checks in MeFragment's loadDatas and its
    // callbacks skip work after the view is gone.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.ivNavRight = null;
    target.layoutTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvColl = null;
    target.layoutColl = null;
    target.tvPingLun = null;
    target.layoutPingLun = null;
    target.tvZan = null;
    target.layoutZan = null;
    target.layoutFont = null;

    // Removing the listeners before dropping the references means a click on a view that is still
    // in use can no longer reach the fragment.
    ivNavRightView.setOnClickListener(null);
    ivNavRightView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    layoutCollView.setOnClickListener(null);
    layoutCollView = null;
    layoutPingLunView.setOnClickListener(null);
    layoutPingLunView = null;
    layoutZanView.setOnClickListener(null);
    layoutZanView = null;
    tvMallView.setOnClickListener(null);
    tvMallView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    tvHisView.setOnClickListener(null);
    tvHisView = null;
    tvFanKuiView.setOnClickListener(null);
    tvFanKuiView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
