/*
 * Assigns QiandaoDialog's four view fields from the inflated layout and sends clicks on dialog_rel
 * to exits() through a debouncing listener. unbind() reverses this by nulling the fields and
 * removing the click listener, and it may run only once.
 */
package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class QiandaoDialog_ViewBinding implements Unbinder {
  private QiandaoDialog target;

  private View dialogRelView;

  public QiandaoDialog_ViewBinding(final QiandaoDialog target, View source) {
    this.target = target;

    View view;
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tixian_text1 = Utils.findRequiredViewAsType(source, R.id.tixian_text1, "field 'tixian_text1'", TextView.class);
    // The found view is kept in dialogRelView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.dialog_rel, "method 'exits'");
    dialogRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exits();
      }
    });
  }

  @Override
  public void unbind() {
    QiandaoDialog target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.recycleview = null;
    target.tv_cancel = null;
    target.tixian_text1 = null;

    dialogRelView.setOnClickListener(null);
    dialogRelView = null;
  }
}
