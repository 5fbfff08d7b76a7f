/*
 * Connects ReportActivity's annotated fields to the views of its layout and routes clicks on the
 * back arrow, commit and publish views to onViewClicked. The constructor looks up each required
 * view in source, casts it where a field needs a specific type, and keeps the three clickable
 * views so that unbind can detach their listeners. unbind may run only once; it nulls the
 * activity's fields and the listeners so the views stop referring to the activity.
 */
package com.seltazo.danque.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReportActivity target;

  private View ivNavBackView;
  private View tvCommitView;
  private View tvPublishView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Binds against the whole window's decor view, so the activity's layout must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // The description names the field and method that need this view and is used in the error
    // raised when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    ivNavBackView = view;
    // The debouncing wrapper ignores a click that arrives before the previous one has been reset.
    // Otherwise it passes the clicked view to onViewClicked, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", RoundCornerTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for the publish view, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.refreshLayout = null;
    target.tv_commit = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // just nulled and the publish view never had a field.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
