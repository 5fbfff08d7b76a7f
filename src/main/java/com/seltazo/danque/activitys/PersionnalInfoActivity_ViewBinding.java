/*
 * Finds the profile form's views under source and stores them in the target's fields. Every
 * tappable view gets a listener that forwards the tap to target.onViewClicked, which must tell
 * them apart by view id. The binding keeps target and each view it gave a listener to, so unbind
 * can clear the fields and detach those listeners. cb_header, layout_auth and btn_save get only a
 * listener and no field.
 */
package com.seltazo.danque.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;

/**
 * Binds the profile form's views and routes its taps to onViewClicked.
 */
public class PersionnalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses it to detect a second call.
   */
  private PersionnalInfoActivity target;

  /**
   * Views are kept here only so unbind can remove their listeners; there is one for each view
   * given a listener below.
   */
  private View view7f0800e3;
  private View view7f080157;
  private View view7f080158;
  private View view7f080159;
  private View view7f08015a;
  private View view7f08015b;
  private View view7f08015c;
  private View view7f08015f;
  private View view7f080160;
  private View view7f080161;
  private View view7f080162;

  @UiThread
  public PersionnalInfoActivity_ViewBinding(PersionnalInfoActivity target) {
    // The activity form binds against the window's decor view, so any id in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionnalInfoActivity_ViewBinding(final PersionnalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view7f0800e3 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that comes too soon after one it has
    // just handled, and otherwise calls doClick, which passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // tv_name is both a stored field and a tap target; its tap reaches the same onViewClicked as
    // every other view here.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two sex options share the same handler, so onViewClicked must switch on the tapped
    // view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tv_sex_man' and method 'onViewClicked'");
    target.tv_sex_man = Utils.castView(view, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tv_sex_woman' and method 'onViewClicked'");
    target.tv_sex_woman = Utils.castView(view, R.id.tv_sex_woman, "field 'tv_sex_woman'", TextView.class);
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClicked'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_sign, "field 'icon_sign' and method 'onViewClicked'");
    target.icon_sign = Utils.castView(view, R.id.icon_sign, "field 'icon_sign'", ImageView.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvSel and tvInfoRadio are only looked up; no listener is attached to them.
    target.rvSel = Utils.findRequiredViewAsType(source, R.id.rv_sel, "field 'rvSel'", RecyclerView.class);
    target.tvInfoRadio = Utils.findRequiredViewAsType(source, R.id.tv_info_radio, "field 'tvInfoRadio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aiHao, "field 'tvAiHao' and method 'onViewClicked'");
    target.tvAiHao = Utils.castView(view, R.id.tv_aiHao, "field 'tvAiHao'", TextView.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_header is looked up only to attach its listener, so no target field refers to it.
    view = Utils.findRequiredView(source, R.id.cb_header, "method 'onViewClicked'");
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auth, "method 'onViewClicked'");
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button also reaches onViewClicked, like every other tappable view here.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersionnalInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its views.
    target.layoutTitle = null;
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.tvStatus = null;
    target.ivHeader = null;
    target.tv_name = null;
    target.tv_sex_man = null;
    target.tv_sex_woman = null;
    target.tv_birthday = null;
    target.icon_sign = null;
    target.tv_sign = null;
    target.rvSel = null;
    target.tvInfoRadio = null;
    target.tvAiHao = null;

    // Removing each listener releases the anonymous listener, which holds a reference to target.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
  }
}
