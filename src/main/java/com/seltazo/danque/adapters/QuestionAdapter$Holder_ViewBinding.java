/*
 * Assigns the image, video badge and delete icon of a QuestionAdapter media row from the row's
 * view, each cast to ImageView. unbind clears them and may run only once before it throws.
 */
package com.seltazo.danque.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class QuestionAdapter$Holder_ViewBinding implements Unbinder {
  private QuestionAdapter.Holder target;

  public QuestionAdapter$Holder_ViewBinding(QuestionAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, makes the lookup throw with the field name
    // in its message.
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.iv_videoTag = Utils.findRequiredViewAsType(source, R.id.iv_videoTag, "field 'iv_videoTag'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_src = null;
    target.iv_videoTag = null;
    target.iv_del = null;
  }
}
