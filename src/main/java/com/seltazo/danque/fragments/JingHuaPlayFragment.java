/*
 * Shows one entry from the app-wide featured list full screen, playing either a stream in the
 * VideoView or an embedded native express ad, with controls to like, collect, follow, share and
 * report, and a comment panel that slides up. newInstance picks the bean by position from App's
 * shared list. created() then binds the header, text and counters through initView, sets up the
 * player through initData, and opens the comment panel straight away when the bean's jumpType is
 * 3. Playback starts when this fragment's position equals App's play position, or when it becomes
 * visible to the user. Either path also fetches the point tasks, and a task with jumpType 4 starts
 * a one-second Timer whose ticks go through mHandler to move the progress bars and award
 * watch-time points. Comment state (page, location, listBeanList, adapter) is shared by
 * getcomment, addCom and the long-press actions, and the lifecycle callbacks pause the player,
 * cancel the timer and release the player.
 */
package com.seltazo.danque.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dueeeke.videoplayer.player.ProgressManager;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.App;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.activitys.ReportActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.adapters.VideoDetailPLAdapter;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.managers.CircleBorderTransform;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.params.AddCommentsParams;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.AnimUtil;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogComment;
import com.seltazo.danque.views.DialogInputPL;
import com.seltazo.danque.views.LoadingView;
import com.seltazo.danque.views.RoundProgressBar;
import com.seltazo.danque.views.expandable.ExpandableTextView;
import com.seltazo.danque.views.expandable.MoreLineTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on BaseFragment for the context and api fields it uses throughout, and overrides its
 * hooks created, loadDatas, onApiCreate and onReceive.
 */
public class JingHuaPlayFragment extends BaseFragment {
    private FragmentManager mFragmentManager;
    /**
     * Index of this entry in App.getInstance().getJingHuaBeanArrayList(). It is compared with
     * App's play position to decide whether to start playing as soon as initData runs, and
     * created() reads it back from the arguments.
     */
    private int position;
    private int type;
    FrameLayout fg_video;
    ImageView headImageView;
    TextView tv_ad_detail;
    ImageView attentionImageView;
    TextView nameTextView;
    ExpandableTextView contentTextView1;
    MoreLineTextView contentTextView2;
    TextView contentTextView;
    TextView contentTextView3;
    TextView jbTextView;
    TextView praiseTextView;
    ImageView playImageView;
    TextView shareTextView;
    TextView likeTextView;
    TextView commentTextView;
    RelativeLayout mainRelativeLayout;
    TextView commentBottomTextView;
    View bottomRelativeLayout;
    /**
     * Bean type value for which initView hides the avatar, the goods bar and the head frame.
     */
    public  static  int CSJ_TYPE=111;

    VideoView mainVideoView;
    LoadingView mainLoadView;
    /**
     * True while the comment panel's slide animation runs. An open request from commentTextView or
     * from the jumpType-3 path is ignored while it is set, and each animation's end callback
     * clears it.
     */
    private boolean anim = false;
    /**
     * Comment page number passed to getcomment. Opening the panel and refresh reset it to 1, and
     * loadMore increments it before each fetch.
     */
    private int page = 1;
    /**
     * Mirrors the adapter's rows in the same order. The long-press handler reads and removes by
     * adapter position in both, so every add, clear and remove must be applied to both.
     */
    private List<CommentDetail> listBeanList = new ArrayList<>();
    private VideoDetailPLAdapter adapter;
    /**
     * Comment being replied to. The reply dialogs set it and their onDismiss callbacks clear it
     * back to null.
     */
    private CommentDetail currentPingLun;
    RecyclerView commentRecyclerView;
    CustomSmartRefreshLayout mRefreshLayout;
    RelativeLayout mBaseStatus;
    RelativeLayout commentRelativeLayout;
    /**
     * While true, a tap on the video closes the comment panel and consumes the tap instead of
     * toggling playback.
     */
    private boolean isOpenComment = false;
    /**
     * Guard against re-entry for the like, follow and collect requests. It is set before a request
     * is sent, and the success and error callbacks both clear it. onStop also clears it, so the
     * next request is not blocked by one that was still in flight.
     */
    private boolean isFirstOnclick = false;
    private JingHuaBean bean;
    /**
     * Held so that onVideoAdComplete can re-add its view and onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTNativeExpressAd;
    /**
     * Ring that shows progress toward the next watch-time point award. pb_link, below, shows the
     * playback position itself.
     */
    RoundProgressBar progressbar;
    ProgressBar pb_link;
    View fl_head;
    /**
     * Visibility callback from the hosting pager. Showing the fragment refetches point tasks
     * (which may start the timer), starts playback and reports one play. Hiding it releases the
     * player rather than pausing it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This callback can arrive before the views are bound; without the check, the calls below
        // would throw NullPointerException.
        if (mainVideoView==null) return;

        if (isVisibleToUser){
            getJifenSingleTask();
            Log.i("curPos_resumePos", position + "");
            mainVideoView.start();
            // The play-count report ignores its result. Only the success callback is overridden,
            // and it does nothing.
            api.addPlayNum(bean.getPageId(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                        }
            });
        }else {
            mainVideoView.release();
        }
    }

    /**
     * Public no-argument constructor for when the framework recreates the fragment. It leaves bean
     * unset.
     */
    public JingHuaPlayFragment() {

    }

    /**
     * Stores the bean and position directly, so they are available before created() runs.
     */
    public JingHuaPlayFragment(JingHuaBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    /**
     * The bean passed in is not the one used: the fragment gets the entry at position from App's
     * shared list. position must therefore be a valid index into that list, or get throws. For
     * example, position 3 binds the fourth entry. The arguments carry position and type so that
     * created() can read them back.
     */
    public static JingHuaPlayFragment newInstance(JingHuaBean bean, int position, int type) {
        ArrayList<JingHuaBean> videoBeans = App.getInstance().getJingHuaBeanArrayList();
        JingHuaBean videoBean = videoBeans.get(position);
        JingHuaPlayFragment fragment = new JingHuaPlayFragment(videoBean, position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jinghua_play;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View inflate) {
        // Child fragment manager, kept in a field. The request calls below fetch their own through
        // getChildFragmentManager().
        mFragmentManager = getChildFragmentManager();

        if (getArguments() != null) {
            position = getArguments().getInt("position");
            type = getArguments().getInt("type");
        }

        // Order matters here. initView builds the adapter inside initCommentView, and the
        // jumpType-3 block below calls adapter.clear(), so it must run after initView.
        initView();
        initData();
        // jumpType 3 opens the comment panel on entry. It uses the same steps as the
        // commentTextView click, but also sets location from the bean's delId so that getcomment
        // sends it with the page request.
        if (bean.getJumpType()==3){
            if (anim) return;
            anim = true;
            isOpenComment = true;
            page=1;
            listBeanList.clear();
            adapter.clear();
            location = bean.getDelId();
            getcomment();
            // Slides the panel from its own height (off-screen below) to 0. When the slide ends,
            // the panel is marked visible and the bottom comment bar is hidden.
            AnimUtil.objectAnimator(commentRelativeLayout, "translationY", () -> {
                anim = false;
                commentRelativeLayout.setVisibility(View.VISIBLE);
                commentBottomTextView.setVisibility(View.GONE);
            }, commentRelativeLayout.getHeight(), 0);
        }

        // The goods bar starts hidden and is shown only when goods exist with a non-empty title.
        // On tap, goods jumpType 1 opens the URL in WebUrlNewActivity and 2 hands it to
        // ACTION_VIEW; any other value does nothing.
        rl_top.setVisibility(View.GONE);
        if (bean.getGoods() != null && !TextUtils.isEmpty(bean.getGoods().getTitle())) {
            rl_top.setVisibility(View.VISIBLE);
            rl_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getGoods().getJumpType() == 1) {
                        Intent intent = new Intent(context, WebUrlNewActivity.class);
                        intent.putExtra("WEB_TITLE", bean.getGoods().getTitle());
                        intent.putExtra("WEB_URL", bean.getGoods().getUrl());
                        startActivity(intent);
                    }else if(bean.getGoods().getJumpType() == 2){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getGoods().getUrl()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });

        }
    }


    TextView tv_content;
    TextView tv_content_comment;

    /**
     * rl_top is the goods bar. rl_header is pinned to the parent's bottom for the embedded ad
     * layout.
     */
    View rl_top, rl_header;

    /**
     * Fills the header, text and counters from bean and wires the text, report and ad-detail
     * listeners. It finishes with initCommentView, which creates the adapter that later steps rely
     * on.
     */
    private void initView() {
        // Entries of CSJ_TYPE show no author avatar, goods bar or head frame. Other entries load
        // the avatar as a circle with a border, using the same drawable as placeholder and error
        // image.
        if (bean.getType() == CSJ_TYPE) {
            headImageView.setVisibility(View.GONE);
            rl_top.setVisibility(View.GONE);
            fl_head.setVisibility(View.GONE);

        } else {

            Glide.with(context).load(bean.getUserAvatar()).apply(new RequestOptions().placeholder(R.drawable.morentou).error(R.drawable.morentou).transform(
                    new CircleBorderTransform(1, R.color.white))).into(headImageView);
        }
        //0没有关注1已关注
        if (bean.getIsFollow() == 0) {
            attentionImageView.setImageResource(R.drawable.img_unattention);
        } else if (bean.getIsFollow() == 1) {
            attentionImageView.setImageResource(R.drawable.img_attention);
        } else if (bean.getIsFollow() == 2) {
            attentionImageView.setVisibility(View.GONE);
        }
        // The ad-detail link is shown only when infoUrl is non-empty, even though its click
        // handler uses url for advertType 2.
        if (!TextUtils.isEmpty(bean.getInfoUrl())) {
            tv_ad_detail.setVisibility(View.VISIBLE);
        } else {
            tv_ad_detail.setVisibility(View.GONE);
        }
        nameTextView.setText(bean.getUserNickName());
        // Two views hold the same content. contentTextView is the collapsed form, cut to two lines
        // with the expand marker, and contentTextView3 is the full scrollable form with the
        // collapse marker. They start as collapsed shown and full hidden, and a tap on either
        // swaps them.
        contentTextView.setVisibility(View.VISIBLE);
        contentTextView3.setVisibility(View.GONE);

        // getEmotionContent takes the target view, so the content is converted once for each view.
        // Empty or null content is set unchanged.
        if (!TextUtils.isEmpty(bean.getContent())) {
            //检测输入的内容是否有表情
            SpannableString expressionString = SpanStringUtils.getEmotionContent(1, context, contentTextView, bean.getContent(), 13);
            contentTextView.setText(expressionString);
            SpannableString expressionString2 = SpanStringUtils.getEmotionContent(1, context, contentTextView3, bean.getContent(), 13);
            contentTextView3.setText(expressionString2);
        } else {
            contentTextView.setText(bean.getContent());
            contentTextView3.setText(bean.getContent());
        }

        // Posted so it runs after layout. expandText reads getLayout and getWidth, which are not
        // ready before the view is measured. Any failure there leaves the text set above in place.
        contentTextView.post(new Runnable() {
            @Override
            public void run() {
                if (contentTextView != null) {
                    try {
                        expandText(contentTextView);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // While a finger is down or moving on the full text, the parent is asked not to intercept
        // the gesture, so the scrollable text moves instead of its container. The request is
        // lifted on ACTION_UP. Returning false lets the view's own touch and click handling carry
        // on.
        contentTextView3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Opens the report screen with the entry's id and report source. Embedded ads return early
        // and cannot be reported.
        jbTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isCSJAdvert()) return;
                Intent intent = new Intent(context, ReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("REPORTINFOID", bean.getId());
                intent.putExtra("REPORTSOURCE", bean.getReportSource());
                context.startActivity(intent);
            }
        });
        // Tapping the collapsed text swaps in the full version; the listener on contentTextView3
        // swaps back.
        contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contentTextView.setVisibility(View.GONE);
                contentTextView3.setVisibility(View.VISIBLE);
            }
        });
        contentTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView3.setVisibility(View.GONE);
            }
        });
        // advertType 2 navigates with url and advertType 3 with infoUrl. jumpType 1 opens
        // WebUrlNewActivity titled with the bean's title, and jumpType 2 fires ACTION_VIEW in a
        // new task. Before navigating, each branch reports the URL through doAction. Any other
        // advertType or jumpType does nothing.
        tv_ad_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getAdvertType() == 2) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        if (bean.getJumpType() == 1) {
                            if (!TextUtils.isEmpty(bean.getUrl())) {
                                doAction(bean.getUrl());
                                Intent intent = new Intent(context, WebUrlNewActivity.class);
                                intent.putExtra("WEB_TITLE", bean.getTitle());
                                intent.putExtra("WEB_URL", bean.getUrl());
                                startActivity(intent);
                            }
                        } else if (bean.getJumpType() == 2) {
                            if (!TextUtils.isEmpty(bean.getUrl())) {
                                doAction(bean.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(bean.getUrl()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                } else if (bean.getAdvertType() == 3) {
                    if (!TextUtils.isEmpty(bean.getInfoUrl())) {
                        if (bean.getJumpType() == 1) {
                            if (!TextUtils.isEmpty(bean.getInfoUrl())) {
                                doAction(bean.getInfoUrl());
                                if (!TextUtils.isEmpty(bean.getInfoUrl())) {
                                    Intent intent = new Intent(context, WebUrlNewActivity.class);
                                    intent.putExtra("WEB_TITLE", bean.getTitle());
                                    intent.putExtra("WEB_URL", bean.getInfoUrl());
                                    startActivity(intent);
                                }
                            }
                        } else if (bean.getJumpType() == 2) {
                            if (!TextUtils.isEmpty(bean.getInfoUrl())) {
                                doAction(bean.getInfoUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(bean.getInfoUrl()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }
                }

            }
        });

        //1 点赞 0 未点赞
        if (bean.getIsLike() == 0) {
            setDrawableTop(praiseTextView, R.drawable.img_unstar);
        } else {
            setDrawableTop(praiseTextView, R.drawable.img_star);
        }
        praiseTextView.setText(bean.getLikeNum() + "");
        shareTextView.setText(bean.getForwardNum() + "");
        if (bean.getIsCollection() == 0) {
            setDrawableTop(likeTextView, R.drawable.img_unstar);
        } else {
            setDrawableTop(likeTextView, R.drawable.img_star);
        }
        likeTextView.setText(bean.getCollectionNum() + "");
        commentTextView.setText(bean.getCommentsNum() + "");

        // Runs last, so the adapter exists once initView returns.
        initCommentView();

    }

    /**
     * Sends the URL to api.doAction and ignores the reply. Errors go to the base implementation's
     * handler.
     */
    private void doAction(String url) {
        api.doAction(url, new IBaseRequestImp<String>() {
            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
            }

            @Override
            public void onRequestSuccess(String sb) {

            }
        });
    }

    /**
     * Replaces all four compound drawables with a single top drawable at its intrinsic size, so
     * any left, right or bottom drawable is cleared. The padding is 5dp converted to pixels.
     */
    private void setDrawableTop(TextView textView, int drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(drawable), null, null);
        textView.setCompoundDrawablePadding(CommonUtils.dp2px(context, 5));
    }

    /**
     * Chooses one of three playback setups. An embedded ad puts the express ad view in fg_video
     * and hides the video, counters, bottom bar and report button. Any other ad plays getUrl in
     * the VideoView, and a normal entry plays getVideoUrl. Both VideoView cases show the loading
     * view until goneView hides it. When the URL is empty, no URL is set and the player stays
     * empty.
     */
    private void initData() {
        if (bean.isAdvert()) {
            if (bean.isCSJAdvert()) {
                fg_video.setVisibility(View.VISIBLE);
                mainVideoView.setVisibility(View.GONE);
                mainLoadView.setVisibility(View.GONE);
                praiseTextView.setVisibility(View.GONE);
                shareTextView.setVisibility(View.GONE);
                commentTextView.setVisibility(View.GONE);
                commentBottomTextView.setVisibility(View.GONE);
                bottomRelativeLayout.setVisibility(View.GONE);
                jbTextView.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) rl_header.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mTTNativeExpressAd = bean.gettTNativeExpressAd();
                fg_video.addView(mTTNativeExpressAd.getExpressAdView());
                // These callbacks are the only writers of isPause. The handler checks isPause so
                // the ad path's tick count does not advance while the ad is paused or has failed.
                mTTNativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onVideoLoad() {
                        isPause = false;
                    }

                    @Override
                    public void onVideoError(int i, int i1) {
                        isPause = true;
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        isPause = false;
                    }

                    @Override
                    public void onVideoAdPaused() {
                        isPause = true;
                    }

                    @Override
                    public void onVideoAdContinuePlay() {
                        isPause = false;
                    }

                    @Override
                    public void onProgressUpdate(long l, long l1) {
                        if (isPause) return;
                        // The cast binds before the division, so the second progress value becomes
                        // an int and is then divided by 1000. For example, 15000 becomes 15, which
                        // the handler then uses as the number of one-second ticks for the ad.
                        int avPlayDuration = (int) l1 / 1000;
                        bean.setAvPlayDuration(avPlayDuration);
                    }

                    @Override
                    public void onVideoAdComplete() {
                        // The same ad view is re-added. It must first be detached with
                        // removeAllViews, because addView throws IllegalStateException for a child
                        // that already has a parent.
                        fg_video.removeAllViews();
                        fg_video.addView(mTTNativeExpressAd.getExpressAdView());
                    }

                    @Override
                    public void onClickRetry() {
                    }
                });
            } else {
                mainLoadView.start();
                mainLoadView.setVisibility(View.VISIBLE);
                fg_video.setVisibility(View.INVISIBLE);
                mainVideoView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    mainVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    mainVideoView.setUrl(bean.getUrl());
                    mainVideoView.setLooping(true);
                }
            }

        }else {
            mainLoadView.start();
            mainLoadView.setVisibility(View.VISIBLE);
            fg_video.setVisibility(View.INVISIBLE);
            mainVideoView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                mainVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                mainVideoView.setUrl(bean.getVideoUrl());
                mainVideoView.setLooping(true);
            }
        }

        Log.i("curPos_initDataPos", position + "===" + App.getInstance().getPlayPosition());
        // Starts playback only for the page App marks as current. Other pages wait for
        // setUserVisibleHint(true), which runs the same three steps.
        if (App.getInstance().getPlayPosition() == position) {
            getJifenSingleTask();
            mainVideoView.start();
            api.addPlayNum(bean.getPageId(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                        }
                    });
        }
        // Both bars start at zero. The handler sets their maximums on the first tick.
        pb_link.setProgress(0);
        progressbar.setProgress(0);
        // If the comment panel is open, the tap only slides it back down to its own height.
        // Otherwise it toggles between pause (play icon shown) and play (loading view and play
        // icon hidden). Unlike the commentTextView click, this close path does not check anim
        // first.
        mainVideoView.setOnClickListener(v -> {
            if (isOpenComment) {
                anim = true;
                isOpenComment = false;
                AnimUtil.objectAnimator(commentRelativeLayout, "translationY", () -> {
                    anim = false;
                    commentRelativeLayout.setVisibility(View.GONE);
                    commentBottomTextView.setVisibility(View.VISIBLE);
                }, 0, commentRelativeLayout.getHeight());
                return;
            }
            if (mainVideoView.isPlaying()) {
                mainVideoView.pause();
                playImageView.setVisibility(View.VISIBLE);
            } else {
                mainVideoView.start();
                goneView();
            }
        });
        // getSavedProgress always returns 0, so every start begins from the beginning.
        // saveProgress only logs.
        mainVideoView.setProgressManager(new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                Log.i("zsl", progress + "");
            }

            @Override
            public long getSavedProgress(String url) {
                return 0;
            }
        });

        // For play states 2 and 3, the loading view and play icon are hidden. Every other state
        // leaves them as they are.
        mainVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                Log.i("zsl", playerState + "");
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 2 || playState == 3) {
                    goneView();
                }
            }

        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视频播放进度定时
    ///////////////////////////////////////////////////////////////////////////
    public Timer timer;
    /**
     * Posts a what=0 message to mHandler every 1000 ms, starting at once. The TimerTask runs on
     * the Timer's own thread, so the UI work is done in the handler. A timer is created only when
     * none exists, so repeated calls (each task fetch, or several jumpType-4 entries) do not stack
     * timers. onStop, onDestroy and the end-of-video checks null it again.
     */
    public void startTime() {
        if (timer==null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //子线程中无法操作UI的,但handler可以主要将要在主线程中改ui的放到handlerMessage中
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "aaaa";
                    mHandler.sendMessage(message);
                }
            }, 0, 1000);
        }

    }
    /**
     * Set only by the ad listener in initData; the handler's ad path skips ticks while it is true.
     */
    boolean isPause = false;
    /**
     * One-second ticks counted on the ad path. It is reset to 0 when it reaches the ad's duration
     * and the timer stops.
     */
    int timerCurPosition = 0;
    /**
     * Created with the looper of the thread that builds the fragment. Each tick first returns if
     * the views are not bound.
     */
    Handler mHandler = new Handler() {//主要本handlerMessage处理的收到的消息
        @Override
        public void handleMessage(Message msg) {
            if (mainVideoView == null || pb_link == null) {
                return;
            }
            // Normal videos use the player's own duration and position. Embedded ads, whose
            // duration is not in the VideoView, use counted ticks against avPlayDuration.
            if (msg.what == 0) {
                //bean.isCSJAdvert()是true 则为穿山甲视频广告
                if (!bean.isCSJAdvert()) {
                    // Ticks do nothing while the video is paused or its duration is unknown (0). A
                    // paused video therefore earns no watch time.
                    if (!mainVideoView.isPlaying()) return;
                    String obj = (String) msg.obj;
                    long duration = mainVideoView.getDuration();
                    if (duration == 0) return;
                    long currentPosition = mainVideoView.getCurrentPosition();
                    // ProgressBar takes ints, so the long duration and position are narrowed
                    // through a string. pb_link then shows position out of duration in the
                    // player's units.
                    pb_link.setMax(Integer.parseInt(duration + ""));
                    pb_link.setProgress(Integer.parseInt(currentPosition + ""));
                    if (currentPosition < duration) {
                        // The watch counter is kept through SPUtil rather than in a field, so
                        // progress toward an award carries over between fragments. The value read
                        // is the count before this tick. For example, with spaceTime 30 and a
                        // stored 0: tick 1 reads 0 and saves 1, and tick 31 reads 30 and saves 31.
                        // Then 30 % 30 == 0 triggers addPoints(…, 4) and resets the stored value
                        // to 0, and the ring shows 30 % 30 = 0.
                        int video_time = SPUtil.getInt(context, "VIDEO_TIME", "VIDEO_TIME_KEY", 0);
                        SPUtil.save(getContext(), "VIDEO_TIME", "VIDEO_TIME_KEY", video_time + 1);
                        // No ring update or award happens until a jumpType-4 task with a non-zero
                        // spaceTime has been fetched. The zero check also prevents division by
                        // zero in the modulo.
                        if (jifenBean4 != null && jifenBean4.getSpaceTime() != 0) {
                            progressbar.setMax(jifenBean4.getSpaceTime());
                            progressbar.setProgress(video_time % jifenBean4.getSpaceTime());
                            if (video_time % jifenBean4.getSpaceTime() == 0 && video_time > 0) {
                                //视频观看时长增加积分
                                api.addPoints(getChildFragmentManager(), 4);
                                SPUtil.save(context, "VIDEO_TIME", "VIDEO_TIME_KEY", 0);
                            }
                        }
                    }
                    // The timer stops and queued ticks are dropped only when position equals
                    // duration exactly.
                    if (duration == currentPosition) {
                        if (timer != null && mHandler !=null) {
                            timer.cancel();
                            timer = null;
                            mHandler.removeMessages(0);
                        }
                    }
                } else {
                    // Example with avPlayDuration 15: ticks 1 to 15 move pb_link and count watch
                    // time as above. On tick 15 the timer is cancelled, queued ticks are removed
                    // and timerCurPosition returns to 0, ready for the next startTime.
                    if (isPause) return;
                    int avPlayDuration = bean.getAvPlayDuration();
                    if (avPlayDuration == 0) return;
                    timerCurPosition++;
                    pb_link.setMax(avPlayDuration);
                    if (timerCurPosition <= avPlayDuration) {
                        pb_link.setProgress(timerCurPosition);
                        int video_time = SPUtil.getInt(context, "VIDEO_TIME", "VIDEO_TIME_KEY", 0);
                        SPUtil.save(getContext(), "VIDEO_TIME", "VIDEO_TIME_KEY", video_time + 1);
                        if (jifenBean4 != null && jifenBean4.getSpaceTime() != 0) {
                            progressbar.setMax(jifenBean4.getSpaceTime());
                            progressbar.setProgress(video_time % jifenBean4.getSpaceTime());
                            if (video_time % jifenBean4.getSpaceTime() == 0 && video_time > 0) {
                                //视频观看时长增加积分
                                api.addPoints(getChildFragmentManager(), 4);
                                SPUtil.save(context, "VIDEO_TIME", "VIDEO_TIME_KEY", 0);
                            }
                        }
                    }
                    if (avPlayDuration == timerCurPosition) {
                        if (timer != null && mHandler !=null) {
                            timer.cancel();
                            timer = null;
                            mHandler.removeMessages(0);
                            timerCurPosition = 0;
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Does nothing beyond the superclass. Playback is resumed by setUserVisibleHint or initData.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Task entries from the last fetch. jifenBean4 (jumpType 4) supplies spaceTime, the tick count
     * between watch-time awards. jifenBean2 keeps the jumpType-2 entry.
     */
    private JifenBean.ListBean jifenBean2;
    private JifenBean.ListBean jifenBean4;
    /**
     * Fetches the point tasks only when a non-empty apptoken is stored. Empty or missing lists
     * return without change. Later entries of the same jumpType overwrite earlier ones, and any
     * jumpType-4 entry starts the timer.
     */
    public void getJifenSingleTask() {
        if (!TextUtils.isEmpty(SPUtil.getString(context, "apptoken", "apptoken_key", ""))) {
            api.getJifenLisTask("", new IBaseRequestImp<JifenBean>() {

                @Override
                public void onRequestSuccess(JifenBean bean) {
                    if (bean == null || bean.getList() == null || bean.getList().size() <= 0)
                        return;
                    List<JifenBean.ListBean> list = bean.getList();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getJumpType() == 4) {
                            jifenBean4 = list.get(i);
                            startTime();
                        }else if(list.get(i).getJumpType()==2) {
                            jifenBean2 = list.get(i);
                        }
                    }

                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playImageView!=null)
        playImageView.setVisibility(View.VISIBLE);
    }

    @Override

    public void onStop() {
        super.onStop();
        if (mainVideoView != null) {
            mainVideoView.pause();
        }
        if (playImageView!=null)
        playImageView.setVisibility(View.VISIBLE);
        if (pb_link != null) pb_link.setProgress(0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHandler !=null)  mHandler.removeMessages(0);
        isFirstOnclick = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            mainVideoView.pause();
            playImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
        }
        try {
            mainVideoView.release();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the loading view and play icon, skipping either one that is not bound. It is called
     * when playback starts or reaches play state 2 or 3.
     */
    private void goneView() {
        if (mainLoadView != null) mainLoadView.setVisibility(View.GONE);
        if (playImageView != null) playImageView.setVisibility(View.GONE);

    }

    /**
     * Pull to refresh and load more are both disabled. The refresh and load-more listeners, and
     * the autoRefresh triggered by tapping the empty-status view, therefore all run through
     * refresh and loadMore as wired here.
     */
    private void initCommentView() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());

        adapter = new VideoDetailPLAdapter(context);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentRecyclerView.setAdapter(adapter);
        // Tapping a comment opens a reply dialog. The reply is sent as type 2, carrying the target
        // comment's id, author, user id and content plus this entry's id and comment type, and the
        // server's echo is appended through addCom.
        adapter.setiClickListener(new IClickListener<CommentDetail>() {
            @Override
            public void onClick(CommentDetail comment, int position) {
                currentPingLun = comment;
                tv_content.setHint("回复:" + comment.getNickName());
                DialogInputPL input = new DialogInputPL(context);
                input.setHint(tv_content.getHint().toString());
                input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                    @Override
                    public void onInputFinish(String content, String type) {
                        LogUtils.e(content + " == type :" + type);
                        AddCommentParams addCommentParams = new AddCommentParams();
                        addCommentParams.setByCommentId(comment.getId());
                        addCommentParams.setByNickName(comment.getNickName());
                        addCommentParams.setByReplyContent(comment.getContent());
                        addCommentParams.setByUserId(comment.getUserId());
                        addCommentParams.setCommentType(bean.getCommentType());
                        addCommentParams.setContent(content);
                        addCommentParams.setId(comment.getId());
                        addCommentParams.setInfoId(bean.getId());
                        addCommentParams.setType(2);
                        api.addComment(getChildFragmentManager(), new Gson().toJson(addCommentParams), new IBaseRequestImp<AddCommentParams>() {
                            @Override
                            protected Object clone() throws CloneNotSupportedException {
                                return super.clone();
                            }

                            @Override
                            public void onRequestSuccess(AddCommentParams addCommentParams) {
                                addCom(addCommentParams);
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        currentPingLun = null;
                        tv_content.setHint("分享观点...");
                    }
                });
                input.show();
            }
        });
        // Comment like toggle: isLike 0 sends like and 1 sends cancel. On success the local count
        // and flag change and only the like view is rebound, through the tv_dianzan payload. Other
        // isLike values do nothing.
        adapter.setiPLDzClickListener(new IClickListener<CommentDetail>() {
            @Override
            public void onClick(CommentDetail listBean, int position) {
                if (listBean.getIsLike() == 0) {
                    api.doDZItem(getChildFragmentManager(), listBean.getId(), "like", listBean.getLikeType(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String sb) {
                            listBean.setLikeNum(listBean.getLikeNum() + 1);
                            listBean.setIsLike(1);
                            adapter.notifyItemChanged(position, R.id.tv_dianzan);
                        }
                    });
                } else if (listBean.getIsLike() == 1) {
                    api.doDZItem(getChildFragmentManager(), listBean.getId(), "cancel", listBean.getLikeType(), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String sb) {
                            listBean.setLikeNum(listBean.getLikeNum() - 1);
                            listBean.setIsLike(0);
                            adapter.notifyItemChanged(position, R.id.tv_dianzan);
                        }
                    });
                }
            }
        });
        // Long press reads the comment from listBeanList at the adapter position, so both lists
        // must be in step. The dialog gets the item's isDelete value, and it reports option 0 for
        // reply, 1 for copy, 2 for report and 3 for delete.
        adapter.setiOnLongClickListener(new IClickListener<CommentDetail>() {
            @Override
            public void onClick(CommentDetail listBean, int position) {
                CommentDetail comment = listBeanList.get(position);

                DialogComment dialogComment = new DialogComment(context, listBean.getIsDelete());
                dialogComment.setiClickListener(new IClickListener<Integer>() {
                    @Override
                    public void onClick(Integer integer, int position2) {
                        dialogComment.dismiss();
                        switch (position2) {
                            case 0:
                                currentPingLun = comment;
                                tv_content.setHint("回复:" + comment.getNickName());
                                DialogInputPL input = new DialogInputPL(context);
                                input.setHint(tv_content.getHint().toString());
                                input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                                    @Override
                                    public void onInputFinish(String content, String type) {
                                        LogUtils.e(content + " == type :" + type);
                                        AddCommentParams addCommentParams = new AddCommentParams();
                                        addCommentParams.setByCommentId(comment.getId());
                                        addCommentParams.setByNickName(comment.getNickName());
                                        addCommentParams.setByReplyContent(comment.getContent());
                                        addCommentParams.setByUserId(comment.getUserId());
                                        addCommentParams.setCommentType(bean.getCommentType());
                                        addCommentParams.setContent(content);
                                        addCommentParams.setId(comment.getId());
                                        addCommentParams.setInfoId(bean.getId());
                                        addCommentParams.setType(2);
                                        api.addComment(getChildFragmentManager(), new Gson().toJson(addCommentParams), new IBaseRequestImp<AddCommentParams>() {
                                            @Override
                                            public void onRequestSuccess(AddCommentParams addCommentParams) {
                                                addCom(addCommentParams);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDismiss() {
                                        currentPingLun = null;
                                        tv_content.setHint("分享观点...");
                                    }
                                });
                                input.show();
                                break;
                            case 1:
                                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setPrimaryClip(ClipData.newPlainText("Label", comment.getContent()));
                                ToastUtil.showShort(context, "内容已复制到剪切板");
                                break;
                            case 2:
                                // The return leaves the whole callback; the dialog has already
                                // been dismissed above.
                                if (bean.isCSJAdvert()) return;
                                Intent intent = new Intent(context, ReportActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("REPORTINFOID", listBean.getId());
                                intent.putExtra("REPORTSOURCE", listBean.getReportSource());
                                context.startActivity(intent);
                                break;
                            case 3:
                                // After the server confirms, the same index is removed from both
                                // listBeanList and the adapter. The entry's comment count goes
                                // down by one but never below 0.
                                api.delCommentNew(String.valueOf(comment.getId()), new IBaseRequestImp<String>() {
                                    @Override
                                    public void onRequestSuccess(String sb) {
                                        ToastUtil.showShort(context, "删除成功");
                                        listBeanList.remove(position);
                                        adapter.remove(position);
                                        if (commentTextView != null && bean.getCommentsNum() > 0) {
                                            bean.setCommentsNum(bean.getCommentsNum() - 1);
                                            commentTextView.setText(String.valueOf(bean.getCommentsNum()));
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                dialogComment.show();
            }
        });
    }

    /**
     * Builds a CommentDetail from the server's echo of the posted comment and appends it to both
     * lists. It scrolls to the new last row and adds one to the entry's comment count. The local
     * variable bean shadows the field, so the count update uses this.bean.
     */
    public void addCom(AddCommentParams params) {
        mBaseStatus.setVisibility(View.GONE);
        List<CommentDetail> myDatas = new ArrayList<>();
        CommentDetail bean = new CommentDetail();
        bean.setAvatar(params.getAvatar());
        bean.setByCommentId(params.getByCommentId());
        bean.setByNickName(params.getByNickName());
        bean.setByReplyContent(params.getByReplyContent());
        bean.setByUserId(params.getByUserId());
        bean.setContent(params.getContent());
        bean.setCreateTime(params.getCreateTime());
        bean.setId(params.getId());
        bean.setIsDelete(params.getIsDelete());
        bean.setIsPraise(params.getIsPraise());
        bean.setNickName(params.getNickName());
        bean.setPraiseNum(params.getPraiseNum());
        bean.setType(params.getType());
        bean.setUserId(Integer.valueOf(params.getUserId()));
        listBeanList.add(bean);
        myDatas.add(bean);
        adapter.addAll(myDatas);
        commentRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        if (commentTextView != null) {
            this.bean.setCommentsNum(this.bean.getCommentsNum() + 1);
            commentTextView.setText(String.valueOf(this.bean.getCommentsNum()));
        }
    }

    /**
     * Moves to the next page before fetching. The result is appended in getcomment.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        getcomment();
    }

    /**
     * Starts over at page 1, clearing both lists first so the fetched rows are not added to stale
     * ones.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        listBeanList.clear();
        adapter.clear();
        getcomment();
    }

    /**
     * Sent with every comment page request. It is 0 until the jumpType-3 path sets it from the
     * entry's delId, and nothing here resets it afterwards.
     */
    private int location;

    /**
     * Requests one page of comments for this entry, by entry id, comment type, page and location.
     * Non-empty results are appended to both lists and the list scrolls to the top. The
     * empty-status view shows only when listBeanList has no rows in total. The null checks stop
     * the callbacks from touching unbound views.
     */
    private void getcomment() {
        api.getVZCommentPage("" + bean.getId(), "" + bean.getCommentType(), page + "", location + "", new IBaseRequestImp<List<CommentDetail>>() {
            @Override
            public void onRequestSuccess(List<CommentDetail> list) {
                if (mRefreshLayout == null || mBaseStatus == null) return;
                mRefreshLayout.finishLoadMore();
                if (list != null && list.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    listBeanList.addAll(list);
                    adapter.addAll(list);
                    commentRecyclerView.scrollToPosition(0);
                }

                if (listBeanList.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // On error the load-more spinner stops and the empty-status view is shown, even if
                // earlier pages are still listed.
                if (mRefreshLayout == null || mBaseStatus == null) return;
                mRefreshLayout.finishLoadMore();
                mBaseStatus.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Toggles this entry's like state. The guard blocks taps while a request is pending. On
     * success the count moves by one, the flag flips and the top icon changes. Both outcomes
     * release the guard, and isLike values other than 0 and 1 send nothing.
     */
    private void praise() {
        if (isFirstOnclick) return;
        isFirstOnclick = true;
        //1 点赞 0 未点赞
        if (bean.getIsLike() == 0) {
            api.doDZItem(getChildFragmentManager(), bean.getId(), "like", bean.getLikeType(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    isFirstOnclick = false;
                    bean.setLikeNum(bean.getLikeNum() + 1);
                    bean.setIsLike(1);
                    setDrawableTop(praiseTextView, R.drawable.img_star);
                    praiseTextView.setText(bean.getLikeNum() + "");
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isFirstOnclick = false;
                }
            });
        } else if (bean.getIsLike() == 1) {
            api.doDZItem(getChildFragmentManager(), bean.getId(), "cancel", bean.getLikeType(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    isFirstOnclick = false;
                    bean.setLikeNum(bean.getLikeNum() - 1);
                    bean.setIsLike(0);
                    setDrawableTop(praiseTextView, R.drawable.img_unstar);
                    praiseTextView.setText(bean.getLikeNum() + "");
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isFirstOnclick = false;
                }
            });
        }
    }

    /**
     * Dispatches clicks by view id and returns early when bean is null. Each case below handles
     * one control.
     */
    public void onViewClicked(View view) {
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.commentBottomTextView:
            case R.id.tv_content_comment:
                // A top-level comment is sent as type 1, with this entry's id, comment type and
                // author user id. The server's echo is appended through addCom, the same way as
                // for replies.
                DialogInputPL input = new DialogInputPL(context);
                input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                    @Override
                    public void onInputFinish(String content, String type) {
                        LogUtils.e(content + " == type :" + type);
                        AddCommentsParams addCommentsParams = new AddCommentsParams();
                        addCommentsParams.setCommentType(bean.getCommentType());
                        addCommentsParams.setContent(content);
                        addCommentsParams.setInfoId(Integer.valueOf(bean.getId()));
                        addCommentsParams.setUserId(bean.getUserId());
                        addCommentsParams.setType(1);
                        api.addComment(getChildFragmentManager(), new Gson().toJson(addCommentsParams), new IBaseRequestImp<AddCommentParams>() {
                            @Override
                            public void onRequestSuccess(AddCommentParams addCommentParams) {
                                addCom(addCommentParams);
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        currentPingLun = null;
                        tv_content.setHint("写下你的评论~");
                    }
                });
                input.show();
                break;
            case R.id.praiseTextView:
                praise();
                break;
            // Follow toggle for the entry's author. On success the icon flips and a follow
            // broadcast is sent. Every entry in App's shared list by the same user is updated, so
            // pages built later from that list show the same state.
            case R.id.attentionImageView:
                if (isFirstOnclick) return;
                isFirstOnclick = true;
                if (bean.getIsFollow() == 1) {
                    api.cancleFollowFocus(String.valueOf(bean.getUserId()), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            isFirstOnclick = false;
                            bean.setIsFollow(0);
                            attentionImageView.setImageResource(R.drawable.img_unattention);
                            BaseUtils.sendBroadCastGuanzhu((BaseActivity) context, 0, bean.getUserId(), 0);
                            for (int i = 0; i < App.getInstance().getJingHuaBeanArrayList().size(); i++) {
                                if (App.getInstance().getJingHuaBeanArrayList().get(i).getUserId() == bean.getUserId()) {
                                    App.getInstance().getJingHuaBeanArrayList().get(i).setIsFollow(0);
                                }
                            }
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            isFirstOnclick = false;
                        }
                    });
                } else {
                    api.followFocus(String.valueOf(bean.getUserId()), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            isFirstOnclick = false;
                            bean.setIsFollow(1);
                            attentionImageView.setImageResource(R.drawable.img_attention);
                            BaseUtils.sendBroadCastGuanzhu((BaseActivity) context, 0, bean.getUserId(), 1);
                            for (int i = 0; i < App.getInstance().getJingHuaBeanArrayList().size(); i++) {
                                if (App.getInstance().getJingHuaBeanArrayList().get(i).getUserId() == bean.getUserId()) {
                                    App.getInstance().getJingHuaBeanArrayList().get(i).setIsFollow(1);
                                }
                            }
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            isFirstOnclick = false;
                        }
                    });
                }
                break;
            case R.id.shareTextView:
                // Does nothing without share data. Otherwise it passes the author id, page id,
                // report source and share fields to ShareUtils.show, after calling
                // ShareUtils.getInstance with the activity.
                if (bean.getShareVO() == null) return;
                JingHuaBean.ShareVO shareVO = bean.getShareVO();
                ShareUtils.getInstance(getActivity());
                ShareUtils.show(getActivity(), shareVO.getShareType(), String.valueOf(bean.getUserId()),shareVO.getTitle(), shareVO.getDescription(), String.valueOf(bean.getPageId()), bean.getReportSource(), shareVO.getShareH5Url(),shareVO.getCover());
                break;
            case R.id.headImageView:
            case R.id.nameTextView:
                Intent intent = new Intent(context, UserDelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("USER_ID", bean.getUserId());
                startActivity(intent);
                break;
            // Collect toggle: isCollection 0 sends action 1 and 1 sends action 2. On success the
            // count moves by one and the icon flips. Any other value releases the guard straight
            // away, since no request is sent.
            case R.id.likeTextView:
                if (isFirstOnclick) return;
                isFirstOnclick = true;
                if (bean.getIsCollection() == 0) {
                    api.doCollItem(getChildFragmentManager(), 3, bean.getId(), 1, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            isFirstOnclick = false;
                            bean.setCollectionNum(bean.getCollectionNum() + 1);
                            bean.setIsCollection(1);
                            setDrawableTop(likeTextView, R.drawable.img_star);
                            likeTextView.setText(bean.getCollectionNum() + "");
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            isFirstOnclick = false;
                        }
                    });
                } else if (bean.getIsCollection() == 1) {
                    api.doCollItem(getChildFragmentManager(), 3, bean.getId(), 2, new IBaseRequestImp<String>() {

                        @Override
                        public void onRequestSuccess(String s) {
                            isFirstOnclick = false;
                            bean.setCollectionNum(bean.getCollectionNum() - 1);
                            bean.setIsCollection(0);
                            setDrawableTop(likeTextView, R.drawable.img_unstar);
                            likeTextView.setText(bean.getCollectionNum() + "");
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            isFirstOnclick = false;
                        }
                    });
                } else {
                    isFirstOnclick = false;
                }

                break;
            // Opens the comment panel: it resets to page 1, clears both lists, fetches, and slides
            // the panel up from its own height to 0. A tap during a running slide is ignored.
            case R.id.commentTextView:
                if (anim) return;
                anim = true;
                isOpenComment = true;
                page=1;
                listBeanList.clear();
                adapter.clear();
                getcomment();
                AnimUtil.objectAnimator(commentRelativeLayout, "translationY", () -> {
                    anim = false;
                    commentRelativeLayout.setVisibility(View.VISIBLE);
                    commentBottomTextView.setVisibility(View.GONE);
                }, commentRelativeLayout.getHeight(), 0);
                break;
            // Slides the panel down to its own height without checking anim. The end callback then
            // hides it and shows the bottom comment bar again.
            case R.id.iv_close:
                anim = true;
                isOpenComment = false;
                AnimUtil.objectAnimator(commentRelativeLayout, "translationY", () -> {
                    anim = false;
                    commentRelativeLayout.setVisibility(View.GONE);
                    commentBottomTextView.setVisibility(View.VISIBLE);
                }, 0, commentRelativeLayout.getHeight());
                break;
        }
    }

    @Override
    public void loadDatas() {

    }

    /**
     * Needs a laid-out view, since it reads getLayout and getWidth; created() posts the call for
     * this reason. For text over two lines, the first line is kept whole and the second line's
     * visible part is ellipsized to the width minus the width of the expand marker, and the marker
     * is appended. For example, if line two spans characters 20 to 41, the result is characters 0
     * to 20, then the shortened 20 to 41, then the marker. Text of two lines or fewer is left
     * unchanged, and contentTextView3 then keeps plain content without the collapse marker.
     */
    private void expandText(TextView textView) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        int maxWidth = textView.getWidth();
        int maxHeight = textView.getHeight();
        TextPaint paint = textView.getPaint();
        Layout layout = textView.getLayout();
        int lineCount = layout.getLineCount();
        if (lineCount > 2) {
            //取出第二行的数据,再削减几个字符
            int lineStart = layout.getLineStart(1);
            int lineEnd = layout.getLineVisibleEnd(1);
            CharSequence substringLine = text.subSequence(lineStart, lineEnd);
            substringLine = TextUtils.ellipsize(substringLine, paint, maxWidth - paint.measureText(expand), TextUtils.TruncateAt.END);
            //end处理
            CharSequence firstLineString = text.subSequence(0, lineStart);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(firstLineString);
            builder.append(substringLine);
            builder.append(expand);
            // Colors only the trailing marker, which is the last expand.length() characters of the
            // builder.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_b3b3b3)), builder.length() - expand.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setMaxLines(2);
            // 检测输入的内容是否有表情
            SpannableString expressionString = SpanStringUtils.getEmotionContent(1, context, textView, builder, 13);
            textView.setText(expressionString);
            // The full version with the collapse marker is built only when the text actually
            // needed collapsing.
            collapseText(contentTextView3);

        }

    }

    /**
     * Suffixes appended by expandText and collapseText. Each is colored by measuring back from the
     * end of the builder, so changing either string needs no other edits.
     */
    String expand = "展开";
    String collapse = "收起";

    /**
     * Builds the full content with the collapse marker in the same color. The scrolling movement
     * method lets long text scroll inside the view's bounds, and the touch listener from initView
     * keeps the parent from taking those scroll gestures.
     */
    private void collapseText(TextView textView) {
        if (TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(bean.getContent());
        builder.append(collapse);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_b3b3b3)), builder.length() - collapse.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 检测输入的内容是否有表情
        SpannableString expressionString = SpanStringUtils.getEmotionContent(1, context, textView, builder, 13);
        textView.setText(expressionString);

    }
    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_WX_SHARE".endsWith(action)) {
            if (shareTextView != null) {
                shareTextView.setText((bean.getForwardNum() + 1) + "");
            }
        }
    }

}
