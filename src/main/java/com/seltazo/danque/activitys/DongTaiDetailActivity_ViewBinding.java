/*
 * Binds the detail activity's fields to views in its layout and routes some of their clicks back
 * to the activity. The constructor looks up each view by resource id under a root view and stores
 * it in the matching activity field. Four of those views (ivNavBack, tv_content, ivFengXiang,
 * tv_guanzhu) also get a click listener that forwards to the activity's single onViewClicked
 * method. This object keeps its own references to those four views. unbind later nulls every
 * activity field and detaches the listeners, and calling it a second time throws.
 */
package com.seltazo.danque.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.GsyLayout;
import com.youth.banner.Banner;

public class DongTaiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private DongTaiDetailActivity target;

  /**
   * Kept in this object, not read back from the activity, because unbind nulls the activity's
   * fields before it detaches the listeners.
   */
  private View ivNavBackView;

  private View tvContentView;

  private View ivFengXiangView;

  private View tvGuanzhuView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public DongTaiDetailActivity_ViewBinding(DongTaiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another type; the
   * quoted description names the field in that error.
   */
  public DongTaiDetailActivity_ViewBinding(final DongTaiDetailActivity target, View source) {
    this.target = target;

    target.base_tv_msg = Utils.findRequiredViewAsType(source, R.id.base_tv_msg, "field 'base_tv_msg'", TextView.class);
    target.base_img = Utils.findRequiredViewAsType(source, R.id.base_iv, "field 'base_img'", ImageView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    View view;
    // Looks up and casts in two steps so the raw View can be kept in ivNavBackView and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before its shared flag is reset
    // on the main thread, so a rapid double tap on any bound view runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabLayout'", TabLayout.class);
    target.cd_video = Utils.findRequiredViewAsType(source, R.id.cd_video, "field 'cd_video'", CardView.class);
    target.ivPingbi = Utils.findRequiredViewAsType(source, R.id.iv_pingbi, "field 'ivPingbi'", ImageView.class);
    // The declared type here is RoundCornerTextView, so a plain TextView with this id in the
    // layout would fail the cast.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", RoundCornerTextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShouCang = Utils.findRequiredViewAsType(source, R.id.cb_shouCang, "field 'cbShouCang'", TextView.class);
    target.cbDianzan = Utils.findRequiredViewAsType(source, R.id.cb_dianzan, "field 'cbDianzan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fengXiang, "field 'ivFengXiang' and method 'onViewClicked'");
    target.ivFengXiang = Utils.castView(view, R.id.iv_fengXiang, "field 'ivFengXiang'", ImageView.class);
    ivFengXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_guankan_count = Utils.findRequiredViewAsType(source, R.id.tv_guankan_count, "field 'tv_guankan_count'", TextView.class);
    target.tv_shichang_all = Utils.findRequiredViewAsType(source, R.id.tv_shichang_all, "field 'tv_shichang_all'", TextView.class);
    target.cb_piunglun = Utils.findRequiredViewAsType(source, R.id.cb_piunglun, "field 'cb_piunglun'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The field name differs from its id (recycle), as it also does for headImg (riv_head) and
    // base_img (base_iv).
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.gsyLayout_new = Utils.findRequiredViewAsType(source, R.id.gsyLayout_new, "field 'gsyLayout_new'", GsyLayout.class);
    target.recycle_imgs = Utils.findRequiredViewAsType(source, R.id.recycle_imgs, "field 'recycle_imgs'", RecyclerView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'headImg'", RoundedImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before the main work, so a second call sees null
    // and throws instead of nulling fields again.
    DongTaiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps the activity from using views of a torn-down layout.
    target.base_tv_msg = null;
    target.base_img = null;
    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.tvTitle = null;
    target.banner = null;
    target.tabLayout = null;
    target.cd_video = null;
    target.ivPingbi = null;
    target.tv_content = null;
    target.cbShouCang = null;
    target.cbDianzan = null;
    target.ivFengXiang = null;
    target.tv_guankan_count = null;
    target.tv_shichang_all = null;
    target.cb_piunglun = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.webView = null;
    target.gsyLayout_new = null;
    target.recycle_imgs = null;
    target.headImg = null;
    target.tv_nickname = null;
    target.tv_guanzhu = null;
    target.tv_createtime = null;

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the activity.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    ivFengXiangView.setOnClickListener(null);
    ivFengXiangView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
  }
}
