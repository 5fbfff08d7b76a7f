/*
 * Wires the collected-article row holder's view fields to views found by id in the inflated item
 * layout, and releases them on unbind. Each lookup uses Butter Knife's required-view helper, which
 * throws if the id is missing or the view has a different type. The quoted field name is used in
 * that error message.
 */
package com.seltazo.danque.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;

public class MineCollArtAdapter$ImgHolder_ViewBinding implements Unbinder {
  private MineCollArtAdapter.ImgHolder target;

  public MineCollArtAdapter$ImgHolder_ViewBinding(MineCollArtAdapter.ImgHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tv_cancelColl = Utils.findRequiredViewAsType(source, R.id.tv_cancelColl, "field 'tv_cancelColl'", RoundCornerTextView.class);
    target.layout_font = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layout_font'", FontLayout.class);
  }

  @Override
  public void unbind() {
    MineCollArtAdapter.ImgHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once unbound.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivDel = null;
    target.tv_cancelColl = null;
    target.layout_font = null;
  }
}
