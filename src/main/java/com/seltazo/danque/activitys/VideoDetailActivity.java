/*
 * Video detail screen that loads the video first, and only then its comments and related videos,
 * because the comment request needs the loaded detail's comment type. detail is the shared state:
 * like, collect, comment and share all return early while it is null. After success, like and
 * collect update its counts locally and redraw them through showCounts. busy lets only one of like
 * and collect run at a time. The player is paused in onPause and released in onDestroy.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.VideoDetailPLAdapter;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.VideoDetail;
import com.seltazo.danque.beans.VideoDetailRecommend;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogInputPL;
import com.seltazo.danque.views.GsyLayout;

import java.util.List;

/**
 * Video (ID) from videoInfo: player, title, author and text, and its comments page by page
 * (getVZCommentPage), and the related videos (getVideoRecommendPage). Comment, like, collect and
 * share go through addComment, doDZItem, doCollItem and ShareUtils.
 */
public class VideoDetailActivity extends BaseActivity {
    private GsyLayout gsyLayout;
    private TextView tvLike, tvColl;
    private CustomSmartRefreshLayout refreshLayout;
    private VideoDetailPLAdapter adapter;
    private VideoDetail detail;
    /**
     * The ID extra parsed to an int, for requests that take a number; videoInfo is given the
     * original string.
     */
    private int id;
    /**
     * Last comment page that returned rows; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * True while a like or collect request is out. It is shared, so a collect tap during a pending
     * like is ignored.
     */
    private boolean busy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("视频详情");
        // A null or non-numeric extra ends up as id 0, since parseInt throws NumberFormatException
        // for both.
        String sid = getIntent().getStringExtra("ID");
        try {
            id = Integer.parseInt(sid);
        } catch (NumberFormatException e) {
            id = 0;
        }
        gsyLayout = findViewById(R.id.gsyLayout);
        tvLike = findViewById(R.id.tv_like);
        tvColl = findViewById(R.id.tv_coll);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new VideoDetailPLAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only load-more is active; the first comment page is loaded from the video callback, not
        // by pulling.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(r -> loadComments(page + 1));
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_comment).setOnClickListener(v -> comment());
        tvLike.setOnClickListener(v -> like());
        tvColl.setOnClickListener(v -> collect());
        findViewById(R.id.tv_share).setOnClickListener(v -> share());
        api.videoInfo(sid, new IBaseRequestImp<VideoDetail>() {
            @Override
            public void onRequestSuccess(VideoDetail data) {
                // Set before anything else in the callback, since the reads below and every action
                // handler depend on it.
                detail = data;
                ((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
                ((TextView) findViewById(R.id.tv_info)).setText(detail.getUserNickName() + "  " + detail.getCreateTime() + "  " + detail.getWatchNum() + "次播放");
                ((TextView) findViewById(R.id.tv_desc)).setText(detail.getContent());
                // With no video URL the player is left unset, while the text and counts still
                // show.
                if (!TextUtils.isEmpty(detail.getVideoUrl())) {
                    // Sets the source and starts playback as soon as the details arrive.
                    gsyLayout.getGsyvVideo().setUp(detail.getVideoUrl(), true, detail.getTitle());
                    gsyLayout.getGsyvVideo().startPlayLogic();
                }
                showCounts();
                // Comments and related videos start only here, once detail exists.
                loadComments(1);
                loadRelated();
            }
        });
    }

    /** The recommended videos in a row under the text; a title opens that video. */
    private void loadRelated() {
        api.getVideoRecommendPage(1, new IBaseRequestImp<List<VideoDetailRecommend>>() {
            @Override
            public void onRequestSuccess(List<VideoDetailRecommend> list) {
                LinearLayout ll = findViewById(R.id.ll_related);
                ll.removeAllViews();
                for (VideoDetailRecommend r : list) {
                    // Skips the video being shown, compared by id.
                    if (r.getId() == id) continue;
                    TextView tv = new TextView(VideoDetailActivity.this);
                    // Padding values are in pixels.
                    tv.setPadding(0, 12, 24, 12);
                    tv.setText(r.getTitle());
                    // Passes ID as a string, the form read at the top of onBaseCreate.
                    tv.setOnClickListener(v -> startActivity(new Intent(VideoDetailActivity.this, VideoDetailActivity.class).putExtra("ID", String.valueOf(r.getId()))));
                    ll.addView(tv);
                }
            }
        });
    }

    private void showCounts() {
        tvLike.setText("点赞 " + detail.getLikeNum());
        tvLike.setSelected(detail.getIsLike() == 1);
        tvColl.setText("收藏 " + detail.getCollectionNum());
        tvColl.setSelected(detail.getIsCollection() == 1);
    }

    private void loadComments(int p) {
        // Covers load-more before the video has loaded: it stops the spinner and does nothing
        // else.
        if (detail == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        api.getVZCommentPage(String.valueOf(id), String.valueOf(detail.getCommentType()), String.valueOf(p), "0", new IBaseRequestImp<List<CommentDetail>>() {
            @Override
            public void onRequestSuccess(List<CommentDetail> list) {
                refreshLayout.finishLoadMore();
                // Page 1 replaces the list and other pages append. page advances only on a
                // non-empty result, so with page at 3 an empty page 4 leaves it at 3, and the next
                // load-more asks for 4 again.
                if (p == 1) adapter.clear();
                if (!list.isEmpty()) page = p;
                adapter.addAll(list);
            }

            @Override
            public void onRequestError(int code, String msg) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void comment() {
        if (detail == null) return;
        DialogInputPL input = new DialogInputPL(this);
        input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
            @Override
            public void onInputFinish(String content, String type) {
                AddCommentParams params = new AddCommentParams();
                params.setCommentType(detail.getCommentType());
                params.setInfoId(id);
                params.setContent(content);
                params.setType(1);
                api.addComment(getSupportFragmentManager(), new Gson().toJson(params), new IBaseRequestImp<AddCommentParams>() {
                    @Override
                    public void onRequestSuccess(AddCommentParams result) {
                        // After posting, page 1 is reloaded so the new comment shows; this also
                        // replaces any later pages already shown.
                        loadComments(1);
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        input.show();
    }

    private void like() {
        // Ignored until detail has loaded, or while another like or collect request is pending.
        if (detail == null || busy) return;
        busy = true;
        // Captured before the request, so the success handler flips from the state that was sent.
        // For example, with 10 likes and already liked, it sends cancel and then shows 9 and not
        // liked.
        final boolean liked = detail.getIsLike() == 1;
        api.doDZItem(getSupportFragmentManager(), id, liked ? "cancel" : "like", detail.getLikeType(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                busy = false;
                detail.setIsLike(liked ? 0 : 1);
                detail.setLikeNum(detail.getLikeNum() + (liked ? -1 : 1));
                showCounts();
            }

            @Override
            public void onRequestError(int code, String msg) {
                // On failure only the lock is released; the shown state is unchanged.
                busy = false;
            }
        });
    }

    private void collect() {
        if (detail == null || busy) return;
        busy = true;
        final boolean coll = detail.getIsCollection() == 1;
        // Sends 2 when the video is already collected and 1 otherwise; on success the count moves
        // by one, as with like.
        api.doCollItem(getSupportFragmentManager(), detail.getLikeType(), id, coll ? 2 : 1, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                busy = false;
                detail.setIsCollection(coll ? 0 : 1);
                detail.setCollectionNum(detail.getCollectionNum() + (coll ? -1 : 1));
                showCounts();
            }

            @Override
            public void onRequestError(int code, String msg) {
                busy = false;
            }
        });
    }

    /** Shares the video's share card, or the caller's URL when the video has none. */
    private void share() {
        if (detail == null) return;
        JingHuaBean.ShareVO vo = detail.getShareVO();
        ShareUtils.getInstance(this);
        if (vo != null) {
            // The share card's own title, text, link and cover are used when the video has one.
            ShareUtils.show(this, vo.getShareType(), String.valueOf(detail.getUserId()), vo.getTitle(), vo.getDescription(), String.valueOf(id), detail.getReportSource(), vo.getShareH5Url(), vo.getCover());
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("URL"))) {
            // Without a share card, the caller's URL and TYPE extras are used with the video's own
            // title and text. With neither, the tap does nothing.
            ShareUtils.show(this, getIntent().getIntExtra("TYPE", 0), String.valueOf(detail.getUserId()), detail.getTitle(), detail.getContent(), String.valueOf(id), detail.getReportSource(), getIntent().getStringExtra("URL"), "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        gsyLayout.getGsyvVideo().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // onPause only pauses the player; it is released only here, when the screen ends.
        gsyLayout.getGsyvVideo().release();
        super.onDestroy();
    }
}
