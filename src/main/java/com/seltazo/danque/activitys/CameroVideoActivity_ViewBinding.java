/*
 * Looks up the JCameraView in CameroVideoActivity's layout, stores it in jCameraView, and clears
 * that field again on unbind.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.seltazo.danque.R;

public class CameroVideoActivity_ViewBinding implements Unbinder {
  private CameroVideoActivity target;

  @UiThread
  public CameroVideoActivity_ViewBinding(CameroVideoActivity target) {
    // The activity's decor view is the root searched for the camera view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameroVideoActivity_ViewBinding(CameroVideoActivity target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameroVideoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
