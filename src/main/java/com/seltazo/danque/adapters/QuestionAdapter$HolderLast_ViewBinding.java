/*
 * Looks up the add button and the add area of the last QuestionAdapter row by id as plain Views,
 * and unbind sets them back to null. unbind throws if it is called a second time.
 */
package com.seltazo.danque.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class QuestionAdapter$HolderLast_ViewBinding implements Unbinder {
  private QuestionAdapter.HolderLast target;

  public QuestionAdapter$HolderLast_ViewBinding(QuestionAdapter.HolderLast target, View source) {
    this.target = target;

    // Both lookups are required and throw when the id is not found under source.
    target.iv_add = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    target.layout_add = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add'");
  }

  @Override
  public void unbind() {
    QuestionAdapter.HolderLast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add = null;
    target.layout_add = null;
  }
}
