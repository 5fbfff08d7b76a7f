/*
 * Connects the fields of HomeZixunFragment to views in its inflated layout through ButterKnife,
 * and clears them again on unbind. The null checks in the fragment's network callbacks depend on
 * unbind setting these fields to null.
 */
package com.seltazo.danque.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltazo.danque.R;

public class HomeZixunFragment_ViewBinding implements Unbinder {
  private HomeZixunFragment target;

  public HomeZixunFragment_ViewBinding(HomeZixunFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing or mistyped
    // view fails at bind time, and the quoted description names the field in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.header_sp = Utils.findRequiredViewAsType(source, R.id.header_sp, "field 'header_sp'", LinearLayout.class);
    target.ly_bdjk = Utils.findRequiredViewAsType(source, R.id.ly_bdjk, "field 'ly_bdjk'", LinearLayout.class);
    target.ly_jkpg = Utils.findRequiredViewAsType(source, R.id.ly_jkpg, "field 'ly_jkpg'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.title_bd = Utils.findRequiredViewAsType(source, R.id.title_bd, "field 'title_bd'", TextView.class);
    target.title_jk = Utils.findRequiredViewAsType(source, R.id.title_jk, "field 'title_jk'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.joinNum, "field 'joinNum'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeZixunFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, which is why its late responses return
    // early instead of updating the UI.
    target.viewPager = null;
    target.tabLayout = null;
    target.rlStatus = null;
    target.header_sp = null;
    target.ly_bdjk = null;
    target.ly_jkpg = null;
    target.createTime = null;
    target.title_bd = null;
    target.title_jk = null;
    target.joinNum = null;
    target.tv_more = null;
  }
}
