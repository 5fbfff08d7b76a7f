/*
 * Connects the fields of a NoticeNewAdapter.Holder to the views inside one notice row, and later
 * releases them. The constructor looks up each view by its resource id in the source view and
 * casts it to the field's type. unbind clears the same fields and drops its own reference, so the
 * holder no longer keeps the views.
 */
package com.seltazo.danque.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class NoticeNewAdapter$Holder_ViewBinding implements Unbinder {
  private NoticeNewAdapter.Holder target;

  public NoticeNewAdapter$Holder_ViewBinding(NoticeNewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view has another type,
    // Utils throws with the quoted field name in its message. Renaming a layout id without
    // changing it here therefore fails as soon as the row is created.
    target.layut_content_rel = Utils.findRequiredViewAsType(source, R.id.layut_content_rel, "field 'layut_content_rel'", RelativeLayout.class);
    target.layout_font = Utils.findRequiredViewAsType(source, R.id.layout_font, "field 'layout_font'", FontLayout.class);
    target.layut_content = Utils.findRequiredViewAsType(source, R.id.layut_content, "field 'layut_content'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.shequ_name = Utils.findRequiredViewAsType(source, R.id.shequ_name, "field 'shequ_name'", TextView.class);
    target.shequ_desc1 = Utils.findRequiredViewAsType(source, R.id.shequ_desc1, "field 'shequ_desc1'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeNewAdapter.Holder target = this.target;
    // unbind may run only once. A second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layut_content_rel = null;
    target.layout_font = null;
    target.layut_content = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.shequ_name = null;
    target.shequ_desc1 = null;
    target.tv_count = null;
  }
}
