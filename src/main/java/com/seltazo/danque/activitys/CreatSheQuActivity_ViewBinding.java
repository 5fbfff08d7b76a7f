/*
 * Finds the create-community screen's views in a source view and stores them in
 * CreatSheQuActivity's fields. It also wires the back and commit buttons to the activity's
 * onViewClicked through debouncing listeners. unbind reverses both steps: it nulls every field set
 * here and detaches the two listeners. It can run only once.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

/**
 * Binds the create-community form and routes back and submit to onViewClicked.
 */
public class CreatSheQuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private CreatSheQuActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the next field does the same for
   * the commit button.
   */
  private View view7f0800e3;
  private View view7f080113;

  @UiThread
  public CreatSheQuActivity_ViewBinding(CreatSheQuActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSheQuActivity_ViewBinding(final CreatSheQuActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw when the id is not in the layout; the quoted text names the field
    // in that error.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // The back button is both a field and a click target, so it is found as a plain View, cast for
    // the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etHangye = Utils.findRequiredViewAsType(source, R.id.et_hangye, "field 'etHangye'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The commit button has no field; only its listener and the stored view are kept.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatSheQuActivity target = this.target;
    // A second unbind throws instead of running over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.etName = null;
    target.etTel = null;
    target.etHangye = null;
    target.etLocation = null;
    target.etContent = null;
    target.tvCount = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
