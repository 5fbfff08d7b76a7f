/*
 * Binds the views of a chat input panel to fields of P2PChatBoardView and routes their clicks back
 * into it. The constructor looks up each view in the source hierarchy and stores it on the target.
 * For each clickable view it also keeps a private reference, so unbind can later detach the
 * listener. Five views forward clicks to onChatsClick and eight to onMediaClick. The binding holds
 * the target until unbind, which may run only once and clears both the target's fields and every
 * listener it installed.
 */
package com.seltazo.danque.chatkeyboard.keyboard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaotongtianxia.lib_base.views.BackEdit;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;

/**
 * Implements Butter Knife's Unbinder so the owner can release its view references when the panel
 * is torn down.
 */
public class P2PChatBoardView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private P2PChatBoardView target;

  /**
   * Each of these holds a view that received a click listener and is kept only so unbind can
   * remove that listener. Seven of them have no matching field on the target.
   */
  private View ivEmjView;
  private View ivVoiceView;
  private View layoutVideoView;
  private View tvRecordeView;
  private View tvSendView;
  private View ivOpenMediaView;
  private View layoutSendImgView;
  private View layoutCameroView;
  private View layoutFileView;
  private View layoutLocView;
  private View layoutCardView;
  private View layoutTransView;
  private View layoutHongbaoView;

  /**
   * Uses the panel itself as the root to search, so all bound ids must already be inside the
   * panel's own view hierarchy.
   */
  public P2PChatBoardView_ViewBinding(P2PChatBoardView target) {
    this(target, target);
  }

  /**
   * Every lookup is required. Butter Knife throws IllegalStateException, quoting the description
   * string, if an id is absent from source or the view is not of the requested class, so the
   * layout must contain all twenty ids.
   */
  public P2PChatBoardView_ViewBinding(final P2PChatBoardView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_emj, "field 'iv_emj' and method 'onChatsClick'");
    target.iv_emj = Utils.castView(view, R.id.iv_emj, "field 'iv_emj'", ImageView.class);
    ivEmjView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession after
    // one is handled, so a double tap reaches onChatsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in the binding,
    // because there is no listener to remove later.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", BackEdit.class);
    target.layout_emjAndMedia = Utils.findRequiredViewAsType(source, R.id.layout_emjAndMedia, "field 'layout_emjAndMedia'", LinearLayout.class);
    target.vp_complate_emotion_layout = Utils.findRequiredViewAsType(source, R.id.vp_complate_emotion_layout, "field 'vp_complate_emotion_layout'", ViewPager.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", EmojiIndicatorView.class);
    target.layout_media = Utils.findRequiredViewAsType(source, R.id.layout_media, "field 'layout_media'", LinearLayout.class);
    target.layout_emj = Utils.findRequiredViewAsType(source, R.id.layout_emj, "field 'layout_emj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onChatsClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video' and method 'onMediaClick'");
    // Stored as a plain View with no cast, so any view class under this id is accepted; its clicks
    // go to onMediaClick rather than onChatsClick.
    target.layout_video = view;
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recorde, "field 'tv_recorde' and method 'onChatsClick'");
    target.tv_recorde = Utils.castView(view, R.id.tv_recorde, "field 'tv_recorde'", RoundCornerTextView.class);
    tvRecordeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onChatsClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_openMedia, "field 'iv_openMedia' and method 'onChatsClick'");
    target.iv_openMedia = Utils.castView(view, R.id.iv_openMedia, "field 'iv_openMedia'", ImageView.class);
    ivOpenMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatsClick(p0);
      }
    });
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", LinearLayout.class);
    // From here on the media entries are bound only for their clicks and get no field on the
    // target. All seven share onMediaClick, which can tell them apart only through the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.layout_sendImg, "method 'onMediaClick'");
    layoutSendImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_camero, "method 'onMediaClick'");
    layoutCameroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_file, "method 'onMediaClick'");
    layoutFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loc, "method 'onMediaClick'");
    layoutLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onMediaClick'");
    layoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trans, "method 'onMediaClick'");
    layoutTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hongbao, "method 'onMediaClick'");
    layoutHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick(p0);
      }
    });
  }

  /**
   * Reads the target into a local first, so the state check and the clearing below use one
   * reference, and nulls the field before anything else.
   */
  @Override
  public void unbind() {
    P2PChatBoardView target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the panel, so the panel no longer holds the
    // bound views through them.
    target.iv_emj = null;
    target.et_content = null;
    target.layout_emjAndMedia = null;
    target.vp_complate_emotion_layout = null;
    target.ll_point_group = null;
    target.layout_media = null;
    target.layout_emj = null;
    target.iv_voice = null;
    target.layout_video = null;
    target.tv_recorde = null;
    target.tv_send = null;
    target.iv_openMedia = null;
    target.layout_chat = null;

    // Removing each listener also drops that anonymous listener's captured reference to the
    // target; the stored view reference is released right after.
    ivEmjView.setOnClickListener(null);
    ivEmjView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    tvRecordeView.setOnClickListener(null);
    tvRecordeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivOpenMediaView.setOnClickListener(null);
    ivOpenMediaView = null;
    layoutSendImgView.setOnClickListener(null);
    layoutSendImgView = null;
    layoutCameroView.setOnClickListener(null);
    layoutCameroView = null;
    layoutFileView.setOnClickListener(null);
    layoutFileView = null;
    layoutLocView.setOnClickListener(null);
    layoutLocView = null;
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
    layoutTransView.setOnClickListener(null);
    layoutTransView = null;
    layoutHongbaoView.setOnClickListener(null);
    layoutHongbaoView = null;
  }
}
