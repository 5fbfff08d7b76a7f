/*
 * Butter Knife binder that finds nine MainActivity views by id and writes them into its fields,
 * then sets those fields to null on unbind.
 */
package com.seltazo.danque;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if its id is missing from the layout or has another view
   * type, so a layout change can break binding here.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_shequ = Utils.findRequiredViewAsType(source, R.id.rb_shequ, "field 'rb_shequ'", RadioButton.class);
    target.rb_found = Utils.findRequiredViewAsType(source, R.id.rb_found, "field 'rb_found'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvSessionCount = Utils.findRequiredViewAsType(source, R.id.tv_sessionCount, "field 'tvSessionCount'", RoundCornerTextView.class);
    target.layoutBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottomLayout, "field 'layoutBottomLayout'", RelativeLayout.class);
    target.bottom_font = Utils.findRequiredViewAsType(source, R.id.bottom_font, "field 'bottom_font'", FontLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled. A second unbind then finds it null and
    // throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.rb_home = null;
    target.rb_shequ = null;
    target.rb_found = null;
    target.rbMe = null;
    target.radioGroup = null;
    target.tvSessionCount = null;
    target.layoutBottomLayout = null;
    target.bottom_font = null;
  }
}
