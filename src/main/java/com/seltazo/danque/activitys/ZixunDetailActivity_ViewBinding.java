/*
 * Connects ZixunDetailActivity's view fields to the views with matching ids, searched in the
 * activity's decor view or in a given root, and attaches debouncing click listeners to five of
 * them, the back icon, tv_content, cb_shouCang, cb_dianzan and iv_fengXiang, each of which calls
 * the activity's onViewClicked with the clicked view. The activity tells the clicks apart by view
 * id. unbind nulls every bound field, removes the five listeners and may run only once for each
 * binding object.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.GsyLayout;
import com.seltazo.danque.views.ScrollWebView;
import com.seltazo.danque.views.TabsLayout;
import com.youth.banner.Banner;

public class ZixunDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first and uses null to detect a
   * repeated call.
   */
  private ZixunDetailActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View ivNavBackView;

  private View tvContentView;

  private View cbShouCangView;

  private View cbDianzanView;

  private View ivFengXiangView;

  @UiThread
  public ZixunDetailActivity_ViewBinding(ZixunDetailActivity target) {
    // Uses the decor view, the root of the whole window, so ids are resolved across the full
    // layout including any title area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunDetailActivity_ViewBinding(final ZixunDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view is of another class, so a layout mismatch fails at bind time, not later in use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // Found as a plain View first because it gets both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.cd_video = Utils.findRequiredViewAsType(source, R.id.cd_video, "field 'cd_video'", CardView.class);
    target.gsyLayout = Utils.findRequiredViewAsType(source, R.id.gsyLayout, "field 'gsyLayout'", GsyLayout.class);
    // tv_content is bound both as a field and as a click target, and shares onViewClicked with the
    // other four views.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", RoundCornerTextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under cb_shouCang is only required to be a TextView, so any TextView subclass in
    // the layout satisfies the cast.
    view = Utils.findRequiredView(source, R.id.cb_shouCang, "field 'cbShouCang' and method 'onViewClicked'");
    target.cbShouCang = Utils.castView(view, R.id.cb_shouCang, "field 'cbShouCang'", TextView.class);
    cbShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dianzan, "field 'cbDianzan' and method 'onViewClicked'");
    target.cbDianzan = Utils.castView(view, R.id.cb_dianzan, "field 'cbDianzan'", TextView.class);
    cbDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fengXiang, "field 'ivFengXiang' and method 'onViewClicked'");
    target.ivFengXiang = Utils.castView(view, R.id.iv_fengXiang, "field 'ivFengXiang'", ImageView.class);
    ivFengXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound as fields only and get no listener, so unbind has nothing
    // to detach for them.
    target.tv_guankan_count = Utils.findRequiredViewAsType(source, R.id.tv_guankan_count, "field 'tv_guankan_count'", TextView.class);
    target.tv_shichang_all = Utils.findRequiredViewAsType(source, R.id.tv_shichang_all, "field 'tv_shichang_all'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollWebView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.ivPingbi = Utils.findRequiredViewAsType(source, R.id.iv_pingbi, "field 'ivPingbi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunDetailActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // cleared.
    target.mRefreshLayout = null;
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_laiyuan = null;
    target.banner = null;
    target.tabsLayout = null;
    target.cd_video = null;
    target.gsyLayout = null;
    target.tv_content = null;
    target.cbShouCang = null;
    target.cbDianzan = null;
    target.ivFengXiang = null;
    target.tv_guankan_count = null;
    target.tv_shichang_all = null;
    target.viewPager = null;
    target.webView = null;
    target.tv_month = null;
    target.tv_day = null;
    target.ivPingbi = null;

    // Listeners are removed before the views are dropped, so none of the five views keeps the
    // activity reachable through its anonymous listener.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    cbShouCangView.setOnClickListener(null);
    cbShouCangView = null;
    cbDianzanView.setOnClickListener(null);
    cbDianzanView = null;
    ivFengXiangView.setOnClickListener(null);
    ivFengXiangView = null;
  }
}
