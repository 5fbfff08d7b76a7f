/*
 * Article detail screen. load fetches the article by ID and CLASS_ID, and show fills the header,
 * media, HTML body and counts. show then starts the comment and recommendation requests, which
 * need the loaded detail, and a pull to refresh repeats the whole chain. detail and busy are the
 * shared state: every action except back returns early while detail is null or while a like or
 * collect request is pending. On success, like and collect adjust the counts locally. The
 * ACTION_WX_SHARE broadcast reports one share to the server through addShareNum.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.VideoDetailPLAdapter;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.ZiXunDetailRecommend;
import com.seltazo.danque.beans.ZixunDetail;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.BannerImageLoader;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogInputPL;
import com.seltazo.danque.views.GsyLayout;
import com.seltazo.danque.views.ScrollWebView;
import com.seltazo.danque.views.TabsLayout;
import com.youth.banner.Banner;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Information article (ID, CLASS_ID) from zixunInfo: title, date, source, pictures or video and
 * the HTML body, its comments (getVZCommentPage) and the recommended articles (getZiXunRecommendPage).
 * Comment, collect, like and share go through addComment, doCollItem, doDZItem and
 * ShareUtils (counted with addShareNum).
 */
public class ZixunDetailActivity extends BaseActivity {
    /**
     * Filled from activity_zixun_detail through ButterKnife; each id here must exist in that
     * layout.
     */
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.cd_video)
    CardView cd_video;
    @BindView(R.id.gsyLayout)
    GsyLayout gsyLayout;
    @BindView(R.id.tv_content)
    RoundCornerTextView tv_content;
    @BindView(R.id.cb_shouCang)
    TextView cbShouCang;
    @BindView(R.id.cb_dianzan)
    TextView cbDianzan;
    @BindView(R.id.iv_fengXiang)
    ImageView ivFengXiang;
    @BindView(R.id.tv_guankan_count)
    TextView tv_guankan_count;
    @BindView(R.id.tv_shichang_all)
    TextView tv_shichang_all;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.webView)
    ScrollWebView webView;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * Hidden in onBaseCreate, along with the tabs, pager and duration views.
     */
    @BindView(R.id.iv_pingbi)
    ImageView ivPingbi;

    /**
     * Int extra, defaulting to 0. It is also the id used for comments, likes, collections and
     * shares.
     */
    private int id;
    private ZixunDetail detail;
    /**
     * True while a like or collect request is out; it also blocks comment and share taps in the
     * meantime.
     */
    private boolean busy;
    /**
     * Holds only the first comment page; this screen has no load-more.
     */
    private VideoDetailPLAdapter comments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_detail;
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
    public void onBaseCreate(Bundle savedInstanceState) {
        tvNavTitle.setText("资讯详情");
        id = getIntent().getIntExtra("ID", 0);
        tabsLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        ivPingbi.setVisibility(View.GONE);
        tv_shichang_all.setVisibility(View.GONE);
        // Only pull to refresh is active, and it reloads the article and everything shown from it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(r -> load());
        // Registers for ACTION_WX_SHARE, which onReceive below handles.
        registeReceiver("ACTION_WX_SHARE");
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        comments = new VideoDetailPLAdapter(this);
        rv.setAdapter(comments);
        load();
    }

    private void load() {
        // A missing CLASS_ID is sent as "0".
        api.zixunInfo(String.valueOf(id), String.valueOf(getIntent().getIntExtra("CLASS_ID", 0)), new IBaseRequestImp<ZixunDetail>() {
            @Override
            public void onRequestSuccess(ZixunDetail data) {
                mRefreshLayout.finishRefresh();
                // show runs only on success; on failure the previous detail, if any, stays on
                // screen.
                detail = data;
                show();
            }

            @Override
            public void onRequestError(int code, String msg) {
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void show() {
        tvTitle.setText(detail.getTitle());
        // A null time becomes "", which the length check below skips, leaving month and day as
        // they were.
        String time = detail.getCreateTime() == null ? "" : detail.getCreateTime();
        tvTime.setText(time);
        // "2024-05-06 09:00:00" gives 05月 and 06.
        if (time.length() >= 10) {
            tv_month.setText(time.substring(5, 7) + "月");
            tv_day.setText(time.substring(8, 10));
        }
        tv_laiyuan.setText(detail.getSource());
        tv_guankan_count.setText(detail.getReadNum() + "阅读");
        // A video URL takes precedence: the video card is shown and the picture banner hidden,
        // even if pictures exist.
        if (!TextUtils.isEmpty(detail.getVideo())) {
            cd_video.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            // The player is only set up here, not started.
            gsyLayout.getGsyvVideo().setUp(detail.getVideo(), true, detail.getTitle());
        } else {
            cd_video.setVisibility(View.GONE);
            // With neither a video nor pictures, both media areas are hidden.
            boolean pics = detail.getImgs() != null && !detail.getImgs().isEmpty();
            banner.setVisibility(pics ? View.VISIBLE : View.GONE);
            if (pics) banner.setImageLoader(new BannerImageLoader()).setImages(detail.getImgs()).start();
        }
        // The body HTML is rendered with no base URL; a null body shows an empty page.
        webView.loadDataWithBaseURL(null, detail.getContent() == null ? "" : detail.getContent(), "text/html", "utf-8", null);
        showCounts();
        loadComments();
        // Runs on every refresh; the row is cleared first so entries do not pile up.
        api.getZiXunRecommendPage(1, 0, new IBaseRequestImp<List<ZiXunDetailRecommend>>() {
            @Override
            public void onRequestSuccess(List<ZiXunDetailRecommend> list) {
                LinearLayout ll = findViewById(R.id.ll_related);
                ll.removeAllViews();
                for (ZiXunDetailRecommend r : list) {
                    // Skips the article being shown.
                    if (r.getId() == id) continue;
                    TextView tv = new TextView(ZixunDetailActivity.this);
                    tv.setPadding(0, 12, 0, 12);
                    tv.setText(r.getTitle());
                    // Passes ID as an int, the form read in onBaseCreate. CLASS_ID is not passed,
                    // so the opened article sends "0".
                    tv.setOnClickListener(v -> startActivity(new Intent(ZixunDetailActivity.this, ZixunDetailActivity.class).putExtra("ID", r.getId())));
                    ll.addView(tv);
                }
            }
        });
    }

    /** The first page of comments under the article. */
    private void loadComments() {
        // Always page 1; the response replaces the list.
        api.getVZCommentPage(String.valueOf(id), String.valueOf(detail.getCommentType()), "1", "0", new IBaseRequestImp<List<CommentDetail>>() {
            @Override
            public void onRequestSuccess(List<CommentDetail> list) {
                comments.clear();
                comments.addAll(list);
            }
        });
    }

    private void showCounts() {
        cbShouCang.setText("收藏 " + detail.getCollectionNum());
        cbShouCang.setSelected(detail.getIsCollection() == 1);
        cbDianzan.setText("点赞 " + detail.getLikeNum());
        cbDianzan.setSelected(detail.getIsLike() == 1);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_content, R.id.cb_shouCang, R.id.cb_dianzan, R.id.iv_fengXiang})
    public void onViewClicked(View view) {
        // Back is handled before the guard, so it works while loading or while a request is
        // pending.
        if (view.getId() == R.id.iv_nav_back) {
            finish();
            return;
        }
        // Guard for all other taps: nothing happens until the article has loaded, or while a like
        // or collect request is out.
        if (detail == null || busy) return;
        switch (view.getId()) {
            case R.id.tv_content:
                DialogInputPL input = new DialogInputPL(this);
                input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
                    @Override
                    public void onInputFinish(String content, String type) {
                        AddCommentParams params = new AddCommentParams();
                        // The comment type comes from the loaded article; after posting, the first
                        // comment page is reloaded.
                        params.setCommentType(detail.getCommentType());
                        params.setInfoId(id);
                        params.setContent(content);
                        params.setType(1);
                        api.addComment(getSupportFragmentManager(), new Gson().toJson(params), new IBaseRequestImp<AddCommentParams>() {
                            @Override
                            public void onRequestSuccess(AddCommentParams result) {
                                ToastUtil.showShort(ZixunDetailActivity.this, "评论成功");
                                loadComments();
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                input.show();
                break;
            case R.id.cb_shouCang:
                // Locks the other actions until the collect request answers. It sends 2 to remove
                // a collection and 1 to add one.
                busy = true;
                final boolean coll = detail.getIsCollection() == 1;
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
                break;
            case R.id.cb_dianzan:
                busy = true;
                // Captured before the request. For example, with 5 likes and not yet liked, it
                // sends like and on success shows 6 and selected.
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
                        // Failure only releases the lock; the counts stay as they were.
                        busy = false;
                    }
                });
                break;
            case R.id.iv_fengXiang:
                JingHuaBean.ShareVO vo = detail.getShareVO();
                ShareUtils.getInstance(this);
                if (vo != null) {
                    // Share card fields are used when present; the user id argument is sent as ""
                    // here.
                    ShareUtils.show(this, vo.getShareType(), "", vo.getTitle(), vo.getDescription(), String.valueOf(id), detail.getReportSource(), vo.getShareH5Url(), vo.getCover());
                } else if (!TextUtils.isEmpty(getIntent().getStringExtra("URL"))) {
                    // Falls back to the caller's URL and TYPE extras, with the article title and
                    // an empty description. With neither, the tap does nothing.
                    ShareUtils.show(this, getIntent().getIntExtra("TYPE", 0), "", detail.getTitle(), "", String.valueOf(id), detail.getReportSource(), getIntent().getStringExtra("URL"), "");
                }
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        // Counted only once detail exists, since the request needs its like type; the response is
        // ignored.
        if ("ACTION_WX_SHARE".equals(action) && detail != null) {
            api.addShareNum(detail.getLikeType(), id, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        gsyLayout.getGsyvVideo().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // onPause above only pauses the player; it is released here, before the activity is torn
        // down.
        gsyLayout.getGsyvVideo().release();
        super.onDestroy();
    }
}
