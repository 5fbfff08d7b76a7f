/*
 * Binds the views of a JingHuaPlayFragment layout into the fragment's fields and routes taps on
 * ten of those views to the fragment's single onViewClicked(View) handler; unbind undoes all of
 * it. The constructor looks up each id under the given source view and casts it to the widget type
 * the field expects. For each clickable view it also keeps the found View in a private field, so
 * unbind can detach that listener later. Every lookup is required, so the layout must contain
 * every id used here. unbind can run only once; a second call throws.
 */
package com.seltazo.danque.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.seltazo.danque.R;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.LoadingView;
import com.seltazo.danque.views.RoundProgressBar;
import com.seltazo.danque.views.expandable.ExpandableTextView;
import com.seltazo.danque.views.expandable.MoreLineTextView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release every
 * binding through one unbind call.
 */
public class JingHuaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value here marks the bindings as
   * already cleared.
   */
  private JingHuaPlayFragment target;

  /**
   * Each of these ten references holds a view whose click listener the constructor sets, so unbind
   * can remove it later. For iv_close this reference is the only one, since no field on the target
   * receives that view.
   */
  private View praiseViewRef;
  private View likeViewRef;
  private View commentViewRef;
  private View shareViewRef;
  private View headViewRef;
  private View attentionViewRef;
  private View nameViewRef;
  private View commentBottomViewRef;
  private View tvContentCommentViewRef;
  private View closeViewRef;

  /**
   * Runs once per inflated layout, with source as the root under which every id is searched. A
   * missing id or a view of the wrong type fails here, and the string argument names the field or
   * method in that failure's message.
   */
  public JingHuaPlayFragment_ViewBinding(final JingHuaPlayFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field on the target and a click
    // listener.
    View view;
    target.mainVideoView = Utils.findRequiredViewAsType(source, R.id.mainVideoView, "field 'mainVideoView'", VideoView.class);
    target.fg_video = Utils.findRequiredViewAsType(source, R.id.fg_video, "field 'fg_video'", FrameLayout.class);
    target.mainLoadView = Utils.findRequiredViewAsType(source, R.id.mainLoadView, "field 'mainLoadView'", LoadingView.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.playImageView, "field 'playImageView'", ImageView.class);
    // Clickable views are found as a plain View first and then cast separately, so the same object
    // can be stored both in the target's field and in the local reference used by unbind.
    view = Utils.findRequiredView(source, R.id.praiseTextView, "field 'praiseTextView' and method 'onViewClicked'");
    target.praiseTextView = Utils.castView(view, R.id.praiseTextView, "field 'praiseTextView'", TextView.class);
    praiseViewRef = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // then passes the tapped view p0 on, so one handler method serves all ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeTextView, "field 'likeTextView' and method 'onViewClicked'");
    target.likeTextView = Utils.castView(view, R.id.likeTextView, "field 'likeTextView'", TextView.class);
    likeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ad_detail = Utils.findRequiredViewAsType(source, R.id.tv_ad_detail, "field 'tv_ad_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentTextView, "field 'commentTextView' and method 'onViewClicked'");
    target.commentTextView = Utils.castView(view, R.id.commentTextView, "field 'commentTextView'", TextView.class);
    commentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTextView, "field 'shareTextView' and method 'onViewClicked'");
    target.shareTextView = Utils.castView(view, R.id.shareTextView, "field 'shareTextView'", TextView.class);
    shareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImageView, "field 'headImageView' and method 'onViewClicked'");
    target.headImageView = Utils.castView(view, R.id.headImageView, "field 'headImageView'", ImageView.class);
    headViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionImageView, "field 'attentionImageView' and method 'onViewClicked'");
    target.attentionImageView = Utils.castView(view, R.id.attentionImageView, "field 'attentionImageView'", ImageView.class);
    attentionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTextView, "field 'nameTextView' and method 'onViewClicked'");
    target.nameTextView = Utils.castView(view, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    nameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.contentTextView3 = Utils.findRequiredViewAsType(source, R.id.contentTextView3, "field 'contentTextView3'", TextView.class);
    target.jbTextView = Utils.findRequiredViewAsType(source, R.id.jbTextView, "field 'jbTextView'", TextView.class);
    target.contentTextView1 = Utils.findRequiredViewAsType(source, R.id.contentTextView1, "field 'contentTextView1'", ExpandableTextView.class);
    target.contentTextView2 = Utils.findRequiredViewAsType(source, R.id.contentTextView2, "field 'contentTextView2'", MoreLineTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundProgressBar.class);
    // These four are bound without a type argument, so the target's fields receive the plain View
    // that findRequiredView returns.
    target.bottomRelativeLayout = Utils.findRequiredView(source, R.id.bottomRelativeLayout, "field 'bottomRelativeLayout'");
    target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commentBottomTextView, "field 'commentBottomTextView' and method 'onViewClicked'");
    target.commentBottomTextView = Utils.castView(view, R.id.commentBottomTextView, "field 'commentBottomTextView'", TextView.class);
    commentBottomViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.commentRelativeLayout, "field 'commentRelativeLayout'", RelativeLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_comment, "field 'tv_content_comment' and method 'onViewClicked'");
    target.tv_content_comment = Utils.castView(view, R.id.tv_content_comment, "field 'tv_content_comment'", TextView.class);
    tvContentCommentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.fl_head = Utils.findRequiredView(source, R.id.fl_head, "field 'fl_head'");
    target.pb_link = Utils.findRequiredViewAsType(source, R.id.pb_link, "field 'pb_link'", ProgressBar.class);
    // iv_close only needs the click handler; the "method" description in the lookup reflects that
    // no field on the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this returns, every bound view field on the fragment is null, so code that touches those
   * fields must run before it or check for null.
   */
  @Override
  public void unbind() {
    JingHuaPlayFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so a repeated call is rejected even if a later step in
    // this method threw.
    this.target = null;

    target.mainVideoView = null;
    target.fg_video = null;
    target.mainLoadView = null;
    target.playImageView = null;
    target.praiseTextView = null;
    target.likeTextView = null;
    target.tv_ad_detail = null;
    target.commentTextView = null;
    target.shareTextView = null;
    target.headImageView = null;
    target.attentionImageView = null;
    target.nameTextView = null;
    target.contentTextView = null;
    target.contentTextView3 = null;
    target.jbTextView = null;
    target.contentTextView1 = null;
    target.contentTextView2 = null;
    target.progressbar = null;
    target.bottomRelativeLayout = null;
    target.rl_header = null;
    target.mainRelativeLayout = null;
    target.commentBottomTextView = null;
    target.commentRelativeLayout = null;
    target.commentRecyclerView = null;
    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.tv_content = null;
    target.tv_content_comment = null;
    target.rl_top = null;
    target.fl_head = null;
    target.pb_link = null;

    // Listeners are removed through the stored references rather than the target's fields, because
    // those fields were just nulled and iv_close never had one. Clearing them also drops each
    // anonymous listener's captured reference to the fragment.
    praiseViewRef.setOnClickListener(null);
    praiseViewRef = null;
    likeViewRef.setOnClickListener(null);
    likeViewRef = null;
    commentViewRef.setOnClickListener(null);
    commentViewRef = null;
    shareViewRef.setOnClickListener(null);
    shareViewRef = null;
    headViewRef.setOnClickListener(null);
    headViewRef = null;
    attentionViewRef.setOnClickListener(null);
    attentionViewRef = null;
    nameViewRef.setOnClickListener(null);
    nameViewRef = null;
    commentBottomViewRef.setOnClickListener(null);
    commentBottomViewRef = null;
    tvContentCommentViewRef.setOnClickListener(null);
    tvContentCommentViewRef = null;
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
  }
}
