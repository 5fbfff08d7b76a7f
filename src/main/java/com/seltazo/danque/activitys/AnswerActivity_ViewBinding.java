/*
 * Connects AnswerActivity's twenty view fields to its layout and registers click handlers on six
 * of them. Five of the clickable views forward to onViewClicked, and iv_emj forwards to
 * onChatsClick instead. The one-argument constructor searches the activity's decor view. unbind
 * nulls each field, detaches each listener, and throws if called a second time.
 */
package com.seltazo.danque.activitys;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.BackEdit;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to detect a repeated call.
   */
  private AnswerActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131296689;

  private View view2131297534;

  private View view2131297585;

  private View view2131296710;

  private View view2131296671;

  private View view2131296660;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so a layout change that drops a view
    // fails as soon as binding runs.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    // The back button is both stored as ivNavBack and wired to onViewClicked, which must tell the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    // etContent is bound to id et_content, while et_content below is bound to a different id,
    // et_content1, and has type BackEdit. The two are separate inputs despite the similar names.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_isExhibition, "field 'tv_isExhibition' and method 'onViewClicked'");
    target.tv_isExhibition = Utils.castView(view, R.id.tv_isExhibition, "field 'tv_isExhibition'", TextView.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequ, "field 'iv_shequ' and method 'onViewClicked'");
    // iv_shequ and iv_huati are cast to TextView, so a layout change to another widget type makes
    // this cast fail.
    target.iv_shequ = Utils.castView(view, R.id.iv_shequ, "field 'iv_shequ'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'iv_huati' and method 'onViewClicked'");
    target.iv_huati = Utils.castView(view, R.id.iv_huati, "field 'iv_huati'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    // et_content is the BackEdit inside the chat input area, not the EditText stored in etContent.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'et_content'", BackEdit.class);
    view = Utils.findRequiredView(source, R.id.iv_emj, "field 'iv_emj' and method 'onChatsClick'");
    target.iv_emj = Utils.castView(view, R.id.iv_emj, "field 'iv_emj'", TextView.class);
    view2131296660 = view;
    // This is the only handler that goes to onChatsClick rather than onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatsClick(v);
      }
    });
    // The emoji panel's container, pager and indicator are bound only as fields and have no click
    // handling here.
    target.layout_emj = Utils.findRequiredViewAsType(source, R.id.layout_emj, "field 'layout_emj'", LinearLayout.class);
    target.vp_complate_emotion_layout = Utils.findRequiredViewAsType(source, R.id.vp_complate_emotion_layout, "field 'vp_complate_emotion_layout'", ViewPager.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", EmojiIndicatorView.class);
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", RelativeLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The field headImg is bound to id riv_head, so the field name and the id differ.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'headImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added above also needs a
    // line here.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.etContent = null;
    target.rvImgs = null;
    target.tv_isExhibition = null;
    target.tv_laiyuan = null;
    target.tv_publish = null;
    target.iv_shequ = null;
    target.iv_huati = null;
    target.tv_createtime = null;
    target.et_content = null;
    target.iv_emj = null;
    target.layout_emj = null;
    target.vp_complate_emotion_layout = null;
    target.ll_point_group = null;
    target.layout_chat = null;
    target.layout_content = null;
    target.tv_nickname = null;
    target.headImg = null;

    // Detaching the listeners drops the views' references to the activity; each of the six stored
    // views gets the same two steps.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
