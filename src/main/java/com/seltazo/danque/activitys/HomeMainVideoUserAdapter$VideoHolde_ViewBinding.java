/*
 * Attaches the VideoHolde row holder to its inflated views and releases them again. The
 * constructor looks up each child by id in the row and assigns it to the matching holder field,
 * and unbind sets those same fields back to null. The constructor must run before unbind. unbind
 * works only once: it clears target, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.seltazo.danque.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;

public class HomeMainVideoUserAdapter$VideoHolde_ViewBinding implements Unbinder {
  private HomeMainVideoUserAdapter.VideoHolde target;

  public HomeMainVideoUserAdapter$VideoHolde_ViewBinding(HomeMainVideoUserAdapter.VideoHolde target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // and the quoted string names the field in that error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.icon_video = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'icon_video'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
    target.tv_ad_detail = Utils.findRequiredViewAsType(source, R.id.tv_ad_detail, "field 'tv_ad_detail'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_no_like = Utils.findRequiredViewAsType(source, R.id.tv_no_like, "field 'tv_no_like'", RoundCornerTextView.class);
    target.tv_shield = Utils.findRequiredViewAsType(source, R.id.tv_shield, "field 'tv_shield'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", RoundCornerTextView.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before the nulling means a repeated call
    // fails fast at the null check instead of running again.
    HomeMainVideoUserAdapter.VideoHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no references to the row's views.
    target.iv_bg = null;
    target.icon_video = null;
    target.tv_name = null;
    target.iv_more = null;
    target.tv_del = null;
    target.tv_ad = null;
    target.tv_ad_detail = null;
    target.tv_dianzan = null;
    target.tv_no_like = null;
    target.tv_shield = null;
    target.tv_share = null;
    target.rl_more = null;
    target.layout_view = null;
  }
}
