/*
 * Butter Knife binding that assigns the title-bar views of `ProductWithDrawFragment` (title text,
 * back and close icons, title layout and divider) from the inflated view, failing if one is
 * missing or of the wrong type. `unbind` nulls them and throws if called twice. The `WebView` and
 * progress bar are not bound here; the fragment finds them itself in `created`.
 */
package com.seltazo.danque.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

public class ProductWithDrawFragment_ViewBinding implements Unbinder {
  private ProductWithDrawFragment target;

  public ProductWithDrawFragment_ViewBinding(ProductWithDrawFragment target, View source) {
    this.target = target;

    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'title_layout'", FontLayout.class);
    // The divider is bound as a plain `View`, so no type check is made for it.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.ivNavRight = Utils.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductWithDrawFragment target = this.target;
    // A null `target` marks bindings already cleared, which makes a repeated `unbind` throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.title_layout = null;
    target.title_line = null;
    target.ivNavRight = null;
  }
}
