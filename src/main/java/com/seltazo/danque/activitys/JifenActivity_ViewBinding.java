/*
 * Connects JifenActivity's layout to its fields through ButterKnife. The constructor looks up each
 * view by id, assigns it to the activity field, and hooks clickable views to target.onViewClicked.
 * Views with listeners are also kept in this object's own fields, so unbind can remove each
 * listener and clear both sets of references. unbind may run only once; a second call throws
 * because the target is already null.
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

import com.seltazo.danque.R;
import com.seltazo.danque.views.AutoPollRecyclerView;

public class JifenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private JifenActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. iv_close2 and
   * tv_yaoqing_guizei have entries here even though no activity field holds them.
   */
  private View tvNavRightView;

  private View ivNavBackView;

  private View tixianNumView;

  private View tixianNumMingxiView;

  private View tixianShuom1View;

  private View tixianShuom2View;

  private View tixianShuom11View;

  private View tvYaoqingBtnView;

  private View ivClose2View;

  private View tvYaoqingGuizeiView;

  public JifenActivity_ViewBinding(JifenActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(final JifenActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view is not of the given
    // type. The string names the field in that error message.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    tvNavRightView = view;
    // DebouncingOnClickListener ignores further clicks until a task posted to the main thread
    // re-enables it, so taps arriving before then are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because the activity only returns it from getTitleView.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    // tixian_num gets a click listener, but onViewClicked has no case for its id, so taps on it
    // are ignored.
    view = Utils.findRequiredView(source, R.id.tixian_num, "field 'tixian_num' and method 'onViewClicked'");
    target.tixian_num = Utils.castView(view, R.id.tixian_num, "field 'tixian_num'", TextView.class);
    tixianNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_num_mingxi, "field 'tixian_num_mingxi' and method 'onViewClicked'");
    target.tixian_num_mingxi = Utils.castView(view, R.id.tixian_num_mingxi, "field 'tixian_num_mingxi'", TextView.class);
    tixianNumMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_shuom1, "field 'tixian_shuom1' and method 'onViewClicked'");
    target.tixian_shuom1 = Utils.castView(view, R.id.tixian_shuom1, "field 'tixian_shuom1'", TextView.class);
    tixianShuom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_shuom2, "field 'tixian_shuom2' and method 'onViewClicked'");
    target.tixian_shuom2 = Utils.castView(view, R.id.tixian_shuom2, "field 'tixian_shuom2'", TextView.class);
    tixianShuom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_shuom11, "field 'tixian_shuom11' and method 'onViewClicked'");
    target.tixian_shuom11 = Utils.castView(view, R.id.tixian_shuom11, "field 'tixian_shuom11'", TextView.class);
    tixianShuom11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are assigned directly and have no entry among this class's own
    // fields.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recycleview_tx = Utils.findRequiredViewAsType(source, R.id.recycleview_tx, "field 'recycleview_tx'", AutoPollRecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.yaoqing_alert = Utils.findRequiredViewAsType(source, R.id.yaoqing_alert, "field 'yaoqing_alert'", LinearLayout.class);
    target.tixian_layout = Utils.findRequiredViewAsType(source, R.id.tixian_layout, "field 'tixian_layout'", LinearLayout.class);
    target.iv_qrcode2 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode2, "field 'iv_qrcode2'", ImageView.class);
    target.tv_yaoqing_content = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_content, "field 'tv_yaoqing_content'", TextView.class);
    target.tv_yaoqing_del = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_del, "field 'tv_yaoqing_del'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yaoqing_btn, "field 'tv_yaoqing_btn' and method 'onViewClicked'");
    target.tv_yaoqing_btn = Utils.castView(view, R.id.tv_yaoqing_btn, "field 'tv_yaoqing_btn'", TextView.class);
    tvYaoqingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks; the activity holds no field for the close icon or the invite rule
    // link.
    view = Utils.findRequiredView(source, R.id.iv_close2, "method 'onViewClicked'");
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing_guizei, "method 'onViewClicked'");
    tvYaoqingGuizeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the assignments below can still reach the
    // activity.
    JifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's response callbacks see null views and return early
    // instead of updating a released layout.
    target.tvNavTitle = null;
    target.tv_nav_right = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tixian_num = null;
    target.tixian_num_mingxi = null;
    target.tixian_shuom1 = null;
    target.tixian_shuom2 = null;
    target.tixian_shuom11 = null;
    target.recycleview = null;
    target.recycleview_tx = null;
    target.mBaseStatus = null;
    target.base_tv_msg = null;
    target.base_img = null;
    target.yaoqing_alert = null;
    target.tixian_layout = null;
    target.iv_qrcode2 = null;
    target.tv_yaoqing_content = null;
    target.tv_yaoqing_del = null;
    target.tv_yaoqing_btn = null;

    // Removing each listener drops the reference from the view to its anonymous listener, and
    // through it to the activity.
    tvNavRightView.setOnClickListener(null);
    tvNavRightView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    tixianNumView.setOnClickListener(null);
    tixianNumView = null;
    tixianNumMingxiView.setOnClickListener(null);
    tixianNumMingxiView = null;
    tixianShuom1View.setOnClickListener(null);
    tixianShuom1View = null;
    tixianShuom2View.setOnClickListener(null);
    tixianShuom2View = null;
    tixianShuom11View.setOnClickListener(null);
    tixianShuom11View = null;
    tvYaoqingBtnView.setOnClickListener(null);
    tvYaoqingBtnView = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    tvYaoqingGuizeiView.setOnClickListener(null);
    tvYaoqingGuizeiView = null;
  }
}
