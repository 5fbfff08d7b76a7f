/*
 * Connects a QuestionActivity to the views of its screen. The constructor looks up each widget by
 * id into the activity's fields and attaches debounced click listeners; unbind clears the fields
 * and detaches those listeners. Most clickable views forward to onViewClicked, while the emoji
 * view forwards to onChatsClick. Each clickable view is also kept in a private field here, only so
 * that unbind can reach it.
 */
package com.seltazo.danque.activitys;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.BackEdit;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * These six View fields hold the views given click listeners and are used only by unbind.
   */
  private View view7f09002a;

  private View view7f0902c3;

  private View view7f0902d0;

  private View view7f0902ca;

  private View view7f0902cb;

  private View view7f0902c9;

  /**
   * Searches from the decor view, so the activity's content must already be set when this runs.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the lookup throw IllegalStateException; fields bound
   * before that point stay set.
   */
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    // tv_isExhibition is bound as a TextView and is also a click target; the field and the stored
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_isExhibition, "field 'tv_isExhibition' and method 'onViewClicked'");
    target.tv_isExhibition = Utils.castView(view, R.id.tv_isExhibition, "field 'tv_isExhibition'", TextView.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequ, "field 'iv_shequ' and method 'onViewClicked'");
    // iv_shequ and iv_huati are cast to TextView, so the layout must supply a TextView or a
    // subclass for these ids, or castView throws.
    target.iv_shequ = Utils.castView(view, R.id.iv_shequ, "field 'iv_shequ'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'iv_huati' and method 'onViewClicked'");
    target.iv_huati = Utils.castView(view, R.id.iv_huati, "field 'iv_huati'", TextView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields et_title and et_content are filled from the ids et_title1 and et_content1 as
    // BackEdit views.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title1, "field 'et_title'", BackEdit.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'et_content'", BackEdit.class);
    // Unlike the other click targets, this view calls onChatsClick, so the activity must provide
    // that method in addition to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_emj, "field 'iv_emj' and method 'onChatsClick'");
    target.iv_emj = Utils.castView(view, R.id.iv_emj, "field 'iv_emj'", TextView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    // The emoji container, pager, indicator and chat layout are only located here, with no
    // listeners attached.
    target.layout_emj = Utils.findRequiredViewAsType(source, R.id.layout_emj, "field 'layout_emj'", LinearLayout.class);
    target.vp_complate_emotion_layout = Utils.findRequiredViewAsType(source, R.id.vp_complate_emotion_layout, "field 'vp_complate_emotion_layout'", ViewPager.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", EmojiIndicatorView.class);
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor: the sixteen fields go to null, and the six stored views lose their
   * listeners.
   */
  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second call finds target null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.rvImgs = null;
    target.tv_isExhibition = null;
    target.tv_laiyuan = null;
    target.tv_publish = null;
    target.iv_shequ = null;
    target.iv_huati = null;
    target.et_title = null;
    target.et_content = null;
    target.iv_emj = null;
    target.layout_emj = null;
    target.vp_complate_emotion_layout = null;
    target.ll_point_group = null;
    target.layout_chat = null;

    // Each listener captures target, so removing it before nulling the stored view stops the view
    // from keeping the activity reachable.
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
  }
}
