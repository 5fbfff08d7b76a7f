/*
 * Shows one post and its comments. loadDetail fetches the post by the ID extra and fills the
 * header, web body, optional video, picture banner, counts and follow button. It then reloads the
 * first comment page; refresh and a tap on the status view both call it again. Comment pages are
 * requested by number and appended, and load-more ends once a page returns fewer than 10 rows.
 * Like and collect reload the whole post to get the server's counts, while follow and comment
 * update the held detail locally. Each action sends a local broadcast carrying the post id.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.DongtaiDetail;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.params.AddCommentsParams;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.BannerImageLoader;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogInputPL;
import com.seltazo.danque.views.GsyLayout;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 动态详情: post ID (dongtaiInfo) with its author, video or pictures, text and counts, and its
 * comments page by page (DEL_ID, if sent, is the comment shown first). Comment, like, collect,
 * share and follow go through the Api, each announced by its ACTION_HUATI_DONGTAI_* broadcast.
 */
public class DongTaiDetailActivity extends BaseActivity {
    /**
     * onBaseCreate and the request callbacks dereference these views, so they must be set before
     * onBaseCreate runs.
     */
    TextView base_tv_msg;
    ImageView base_img;
    RelativeLayout mBaseStatus;
    CustomSmartRefreshLayout mRefreshLayout;
    TextView tvNavTitle;
    ImageView ivNavBack;
    FontLayout layoutTitle;
    TextView tvTitle;
    Banner banner;
    TabLayout tabLayout;
    CardView cd_video;
    ImageView ivPingbi;
    RoundCornerTextView tv_content;
    TextView cbShouCang;
    TextView cbDianzan;
    ImageView ivFengXiang;
    TextView tv_guankan_count;
    TextView tv_shichang_all;
    TextView cb_piunglun;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;
    WebView webView;
    GsyLayout gsyLayout_new;
    RecyclerView recycle_imgs;
    RoundedImageView headImg;
    TextView tv_nickname;
    TextView tv_guanzhu;
    TextView tv_createtime;

    /**
     * Post id from the ID extra, or "" when absent. It goes to the detail, comment-page, share,
     * like and collect requests and into each broadcast.
     */
    private String id;
    /**
     * Comment id from DEL_ID, or "". It is sent with every comment-page request, later pages
     * included.
     */
    private String delId;
    /**
     * Last comment page loaded. Load-more asks for page + 1, and only a successful response moves
     * it.
     */
    private int page = 1;
    /**
     * Null until the first detail arrives. Load-more, the buttons and the comment requests read
     * commentType, userId and counts from it.
     */
    private DongtaiDetail detail;
    private BaseQuickAdapter<CommentDetail, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dongtai_detail;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("动态详情");
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Callers send ID and DEL_ID as Strings; read them whatever their type.
        Bundle extras = getIntent().getExtras();
        // extras.get returns the extra in whatever type it was put, and String.valueOf gives its
        // text, e.g. an int 42 becomes "42".
        id = extras == null || extras.get("ID") == null ? "" : String.valueOf(extras.get("ID"));
        delId = extras == null || extras.get("DEL_ID") == null ? "" : String.valueOf(extras.get("DEL_ID"));
        adapter = new BaseQuickAdapter<CommentDetail, BaseViewHolder>(R.layout.item_comment_row, null) {
            @Override
            protected void convert(BaseViewHolder helper, CommentDetail item) {
                helper.setText(R.id.tv_name, item.getNickName())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_dianzan, String.valueOf(item.getLikeNum()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(layout -> loadDetail());
        // Before a detail exists there is no commentType to page with, so load-more only closes
        // its footer.
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            if (detail != null) loadComments(page + 1);
            else mRefreshLayout.finishLoadMore();
        });
        mBaseStatus.setOnClickListener(v -> loadDetail());
        cbDianzan.setOnClickListener(v -> like());
        cbShouCang.setOnClickListener(v -> collect());
        loadDetail();
    }

    private void loadDetail() {
        api.dongtaiInfo(id, new IBaseRequestImp<DongtaiDetail>() {
            @Override
            public void onRequestSuccess(DongtaiDetail d) {
                // A null refresh layout is treated as the screen being gone, so a late response
                // changes nothing.
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                if (d == null) {
                    showStatus("动态不存在");
                    return;
                }
                mBaseStatus.setVisibility(View.GONE);
                detail = d;
                showDetail();
                // Every successful detail load, including those after like and collect, resets the
                // comments to page 1.
                loadComments(1);
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                showStatus("加载失败，点击重试");
            }
        });
    }

    private void showStatus(String msg) {
        base_tv_msg.setText(msg);
        mBaseStatus.setVisibility(View.VISIBLE);
    }

    private void showDetail() {
        tvTitle.setText(detail.getTitle());
        tv_nickname.setText(detail.getNickName());
        tv_createtime.setText(detail.getCreateTime());
        Glide.with(this).load(detail.getAvatar()).into(headImg);
        // A null content becomes "", so the WebView is never handed null as its data.
        webView.loadDataWithBaseURL(null, detail.getContent() == null ? "" : detail.getContent(), "text/html", "utf-8", null);
        if (!TextUtils.isEmpty(detail.getVideoUrl())) {
            cd_video.setVisibility(View.VISIBLE);
            gsyLayout_new.getGsyvVideo().setUp(detail.getVideoUrl(), true, detail.getTitle());
        } else {
            cd_video.setVisibility(View.GONE);
        }
        List<String> imgs = detail.getImgs();
        if (imgs != null && !imgs.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerImageLoader()).setImages(imgs).start();
        } else {
            banner.setVisibility(View.GONE);
        }
        tv_guankan_count.setText(detail.getWatchNum() + "次观看");
        showCounts();
        showFollow();
    }

    private void showCounts() {
        cb_piunglun.setText("评论 " + detail.getCommentsNum());
        // isLike and isCollection use 1 for set, and any other value shows the unset label; e.g.
        // isLike 0 with 12 likes shows "赞 12".
        cbDianzan.setText((detail.getIsLike() == 1 ? "已赞 " : "赞 ") + detail.getLikeNum());
        cbShouCang.setText((detail.getIsCollection() == 1 ? "已收藏 " : "收藏 ") + detail.getCollectionNum());
    }

    // isFollow: 1 followed, 2 my own post (no button), otherwise not followed.
    private void showFollow() {
        tv_guanzhu.setVisibility(detail.getIsFollow() == 2 ? View.GONE : View.VISIBLE);
        tv_guanzhu.setText(detail.getIsFollow() == 1 ? "已关注" : "关注");
    }

    private void loadComments(final int p) {
        // commentType comes from the loaded detail, so this needs detail to be non-null.
        api.getVZCommentPage(id, String.valueOf(detail.getCommentType()), String.valueOf(p), delId, new IBaseRequestImp<List<CommentDetail>>() {
            @Override
            public void onRequestSuccess(List<CommentDetail> list) {
                if (mRefreshLayout == null) return;
                // page moves only on success, so a failed load-more retries the same next page.
                page = p;
                if (p == 1) adapter.replaceData(list);
                else adapter.addData(list);
                // A page of 10 or more rows keeps load-more on; e.g. 7 rows ends it with no more
                // data. A page-1 reload after a new comment decides this the same way.
                if (list.size() >= 10) mRefreshLayout.finishLoadMore();
                else mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Back works before the post has loaded. The other buttons need detail and are ignored until
     * it arrives.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nav_back) {
            finish();
            return;
        }
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.tv_content:
                comment();
                break;
            case R.id.iv_fengXiang:
                // The share is reported to the server and the share sheet opens at once, without
                // waiting for the report. Only the report's success sends the list refresh.
                api.dongtaiShare(id, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        changed("ACTION_HUATI_DONGTAI_LIST_REFRASH");
                    }
                });
                ShareUtils.show(this, detail.getCommentType(), String.valueOf(detail.getUserId()), detail.getTitle(), detail.getContent(),
                        id, detail.getReportSource(), detail.getH5Url(), detail.getCover());
                break;
            case R.id.tv_guanzhu:
                follow();
                break;
        }
    }

    private void comment() {
        DialogInputPL input = new DialogInputPL(this);
        input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
            @Override
            public void onInputFinish(String content, String type) {
                AddCommentsParams params = new AddCommentsParams();
                params.setCommentType(detail.getCommentType());
                params.setContent(content);
                params.setInfoId(detail.getId());
                params.setUserId(detail.getUserId());
                params.setType(1);
                api.addComment(getSupportFragmentManager(), new Gson().toJson(params), new IBaseRequestImp<AddCommentParams>() {
                    @Override
                    public void onRequestSuccess(AddCommentParams added) {
                        // The count is bumped locally instead of reloading the post. The list
                        // restarts from page 1 so the new comment can show.
                        detail.setCommentsNum(detail.getCommentsNum() + 1);
                        showCounts();
                        loadComments(1);
                        changed("ACTION_HUATI_DONGTAI_PL_REFRASH");
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        input.show();
    }

    private void follow() {
        final int userId = detail.getUserId();
        // The request is chosen from the state at tap time. On success the state flips between 1
        // and 0, e.g. followed 1 leads to cancel and then 0.
        final boolean followed = detail.getIsFollow() == 1;
        IBaseRequestImp<String> done = new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                detail.setIsFollow(followed ? 0 : 1);
                showFollow();
                // The new follow state for this user is also broadcast, with 0 passed as given.
                BaseUtils.sendBroadCastGuanzhu(DongTaiDetailActivity.this, 0, userId, detail.getIsFollow());
                changed("ACTION_HUATI_DONGTAI_LIST_REFRASH");
            }
        };
        if (followed) api.cancleFollowFocus(String.valueOf(userId), done);
        else api.followFocus(String.valueOf(userId), done);
    }

    // Like or unlike: the counts shown are read back from the server.
    private void like() {
        if (detail == null) return;
        api.dongTaiZan(id, new IBaseRequestImp<SheQuDongTai>() {
            @Override
            public void onRequestSuccess(SheQuDongTai d) {
                loadDetail();
                changed("ACTION_HUATI_DONGTAI_ZAN_REFRASH");
            }
        });
    }

    /**
     * Toggles the collection and, like like(), reloads the post to get the server's state, which
     * also resets the comments to page 1. It announces a list refresh rather than an action of its
     * own.
     */
    private void collect() {
        if (detail == null) return;
        api.guanDongtaiColl(id, new IBaseRequestImp<GuanZhu_DongTai>() {
            @Override
            public void onRequestSuccess(GuanZhu_DongTai d) {
                loadDetail();
                changed("ACTION_HUATI_DONGTAI_LIST_REFRASH");
            }
        });
    }

    private void changed(String action) {
        // Receivers get the post id under ID, so they can match the changed post.
        sendLocalBroadCast(new Intent(action).putExtra("ID", id));
    }
}
