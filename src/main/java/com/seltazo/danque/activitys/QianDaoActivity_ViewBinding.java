/*
 * Connects a QianDaoActivity to the views in its window. The constructor looks up each widget by
 * resource id, stores it in the activity's fields, and attaches click listeners that forward to
 * the activity's onViewClicked. unbind later undoes both steps. Every clickable view, including
 * three that have no activity field, is also kept in a private field here so that unbind can
 * detach its listener. The constructor needs the activity's layout to be in place, and unbind may
 * succeed only once per instance.
 */
package com.seltazo.danque.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

/**
 * Implements ButterKnife's Unbinder: the owner keeps this instance and calls unbind once the
 * activity's views are no longer used.
 */
public class QianDaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private QianDaoActivity target;

  /**
   * Each of these View fields holds one view that was given a click listener. They exist only so
   * that unbind can remove those listeners, since some of these views have no activity field at
   * all.
   */
  private View view7f09002a;

  private View view7f09019f;

  private View view7f09023d;

  private View view7f09023b;

  private View view7f090239;

  private View view7f090237;

  private View view7f090235;

  private View view7f090233;

  private View view7f090231;

  private View view7f090084;

  private View view7f090215;

  private View view7f090105;

  private View view7f0901b6;

  private View view7f0901b7;

  /**
   * Searches from the window's decor view, so any view in the window can be found, including the
   * title bar; the content view must already be set when this runs.
   */
  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree. If an id is
   * missing, the lookup throws, and fields assigned before that point stay set.
   */
  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has the wrong type. A layout mismatch therefore fails here at once rather than
    // as a later NullPointerException.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // For a view that is both a field and a click target, it is fetched once untyped, cast for the
    // field, and the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view7f09002a = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step posted
    // after the previous click has run. A fast double tap therefore calls onViewClicked once. p0
    // is the clicked view, which lets the single shared handler tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    // The switch gets a click listener, not a checked-change listener, so only user taps reach
    // onViewClicked; calling setChecked in code does not.
    view = Utils.findRequiredView(source, R.id.switch_wifi, "field 'switchWifi' and method 'onViewClicked'");
    target.switchWifi = Utils.castView(view, R.id.switch_wifi, "field 'switchWifi'", Switch.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count layouts one to five are bound in turn, each forwarding to the same handler; the
    // matching count texts are plain lookups with no listener.
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count1, "field 'mQiandaoLayout1' and method 'onViewClicked'");
    target.mQiandaoLayout1 = Utils.castView(view, R.id.layout_qiandao_count1, "field 'mQiandaoLayout1'", LinearLayout.class);
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText1 = Utils.findRequiredViewAsType(source, R.id.qiandao_count1, "field 'mQiandaoText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count2, "field 'mQiandaoLayout2' and method 'onViewClicked'");
    target.mQiandaoLayout2 = Utils.castView(view, R.id.layout_qiandao_count2, "field 'mQiandaoLayout2'", LinearLayout.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText2 = Utils.findRequiredViewAsType(source, R.id.qiandao_count2, "field 'mQiandaoText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count3, "field 'mQiandaoLayout3' and method 'onViewClicked'");
    target.mQiandaoLayout3 = Utils.castView(view, R.id.layout_qiandao_count3, "field 'mQiandaoLayout3'", LinearLayout.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText3 = Utils.findRequiredViewAsType(source, R.id.qiandao_count3, "field 'mQiandaoText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count4, "field 'mQiandaoLayout4' and method 'onViewClicked'");
    target.mQiandaoLayout4 = Utils.castView(view, R.id.layout_qiandao_count4, "field 'mQiandaoLayout4'", LinearLayout.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText4 = Utils.findRequiredViewAsType(source, R.id.qiandao_count4, "field 'mQiandaoText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count5, "field 'mQiandaoLayout5' and method 'onViewClicked'");
    target.mQiandaoLayout5 = Utils.castView(view, R.id.layout_qiandao_count5, "field 'mQiandaoLayout5'", LinearLayout.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText5 = Utils.findRequiredViewAsType(source, R.id.qiandao_count5, "field 'mQiandaoText5'", TextView.class);
    // The container, content text and QR image of the yaoqing group are located without listeners;
    // its clickable parts are wired near the end.
    target.yaoqing_alert = Utils.findRequiredViewAsType(source, R.id.yaoqing_alert, "field 'yaoqing_alert'", LinearLayout.class);
    target.tv_yaoqing_content = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_content, "field 'tv_yaoqing_content'", TextView.class);
    target.iv_qrcode2 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode2, "field 'iv_qrcode2'", ImageView.class);
    // Layout seven is looked up before layout six; each lookup is independent, so the order does
    // not change the result.
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count7, "field 'mQiandaoLayout7' and method 'onViewClicked'");
    target.mQiandaoLayout7 = Utils.castView(view, R.id.layout_qiandao_count7, "field 'mQiandaoLayout7'", LinearLayout.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText7 = Utils.findRequiredViewAsType(source, R.id.qiandao_count7, "field 'mQiandaoText7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qiandao_count6, "field 'mQiandaoLayout6' and method 'onViewClicked'");
    target.mQiandaoLayout6 = Utils.castView(view, R.id.layout_qiandao_count6, "field 'mQiandaoLayout6'", LinearLayout.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQiandaoText6 = Utils.findRequiredViewAsType(source, R.id.qiandao_count6, "field 'mQiandaoText6'", TextView.class);
    // qiandao_tips is a TextView that is also clickable, so taps on it reach onViewClicked like
    // the buttons do.
    view = Utils.findRequiredView(source, R.id.qiandao_tips, "field 'qiandao_tips' and method 'onViewClicked'");
    target.qiandao_tips = Utils.castView(view, R.id.qiandao_tips, "field 'qiandao_tips'", TextView.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign_day = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'sign_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onViewClicked'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", TextView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are only located here; this class attaches no adapter or layout manager
    // to them.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recycleview_jf = Utils.findRequiredViewAsType(source, R.id.recycleview_jf, "field 'recycleview_jf'", RecyclerView.class);
    // These last three views have no activity field. They are looked up only to attach a listener,
    // and this object's fields hold the only references to them kept here.
    view = Utils.findRequiredView(source, R.id.iv_close2, "method 'onViewClicked'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing_guizei, "method 'onViewClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing_btn, "method 'onViewClicked'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener the constructor set. The
   * listeners capture target, so detaching them stops the views from keeping the activity
   * reachable.
   */
  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw, whatever happens in the steps below.
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.switchWifi = null;
    target.mQiandaoLayout1 = null;
    target.mQiandaoText1 = null;
    target.mQiandaoLayout2 = null;
    target.mQiandaoText2 = null;
    target.mQiandaoLayout3 = null;
    target.mQiandaoText3 = null;
    target.mQiandaoLayout4 = null;
    target.mQiandaoText4 = null;
    target.mQiandaoLayout5 = null;
    target.mQiandaoText5 = null;
    target.yaoqing_alert = null;
    target.tv_yaoqing_content = null;
    target.iv_qrcode2 = null;
    target.mQiandaoLayout7 = null;
    target.mQiandaoText7 = null;
    target.mQiandaoLayout6 = null;
    target.mQiandaoText6 = null;
    target.qiandao_tips = null;
    target.sign_day = null;
    target.btn_sign = null;
    target.recycleview = null;
    target.recycleview_jf = null;

    // Each stored view has its listener removed before the reference is dropped. Nulling the field
    // alone would leave the listener, and through it the activity, attached to the view.
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
