/*
 * Connects the search screen's views to the activity's fields and sends clicks on the cancel,
 * clear and delete views to one onViewClicked handler. The constructor looks up each view by id
 * inside a source view and stores the three clickable views in fields so unbind can detach their
 * listeners later. unbind nulls every field it set. It must run at most once, because a second
 * call finds target already null and throws.
 */
package com.seltazo.danque.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.views.FlowLayout;
import com.seltazo.danque.views.TabsLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view2131297464;

  private View view2131296653;

  private View view2131296656;

  /**
   * This overload searches the activity's whole decor view, so it only works once the content view
   * is set; findRequired lookups throw if an id is absent.
   */
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", FontLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.flow_hot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flow_hot'", FlowLayout.class);
    target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", FlowLayout.class);
    // All three listeners pass the clicked View to the same onViewClicked(View), so the activity
    // has to tell cancel, clear and delete apart by the view's id. DebouncingOnClickListener
    // suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then clearing the field makes any second unbind fail fast
    // instead of silently nulling fields again.
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.layout_title = null;
    target.tabLayout = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.llHistory = null;
    target.llResult = null;
    target.flow_hot = null;
    target.flow_history = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
