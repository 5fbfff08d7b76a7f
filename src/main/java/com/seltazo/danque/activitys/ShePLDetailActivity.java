/*
 * Loads the comments of item ID page by page through getVZCommentPage, passing DEL_ID as the
 * location argument, and keeps them in VideoDetailPLAdapter. A successful write or reply reloads
 * from page 1. A like changes the one comment in place, and a delete removes it from the adapter
 * without reloading. The ids arrive from the Intent as strings, and write parses infoId and
 * commentType back to int for AddCommentParams.
 */
package com.seltazo.danque.activitys;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.VideoDetailPLAdapter;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.seltazo.danque.views.DialogInputPL;

import java.util.List;

/**
 * Comments of one item (ID, kind COMMENT_TYPE) with the comment DEL_ID first, page by page
 * (getVZCommentPage). Write or reply (addComment), like a comment (doDZItem), delete one's own
 * comment by a long press (delCommentNew).
 */
public class ShePLDetailActivity extends BaseActivity {
    private CustomSmartRefreshLayout refreshLayout;
    private VideoDetailPLAdapter adapter;
    /**
     * All three come from the Intent as strings; commentType falls back to "6" when absent, and
     * infoId and commentType must be numeric for write to parse them.
     */
    private String infoId, commentType, location;
    /**
     * Last page that returned comments; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_she_pl_detail;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("评论详情");
        infoId = getIntent().getStringExtra("ID");
        location = getIntent().getStringExtra("DEL_ID");
        commentType = getIntent().getStringExtra("COMMENT_TYPE");
        if (commentType == null) commentType = "6";
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoDetailPLAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setiClickListener((c, p) -> write(c));
        adapter.setiPLDzClickListener(this::like);
        adapter.setiOnLongClickListener((c, p) -> {
            // Only comments with isDelete == 1 get the delete dialog; a long press on any other
            // comment does nothing.
            if (c.getIsDelete() != 1) return;
            new AlertDialog.Builder(this).setMessage("删除这条评论？").setNegativeButton("取消", null)
                    .setPositiveButton("删除", (d, w) -> api.delCommentNew(String.valueOf(c.getId()), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String s) {
                            ToastUtil.showShort(ShePLDetailActivity.this, "删除成功");
                            // Removes that same object from the adapter instead of reloading, so
                            // the pages already loaded stay.
                            adapter.remove(c);
                        }
                    })).show();
        });
        refreshLayout.setOnRefreshListener(r -> load(1));
        refreshLayout.setOnLoadMoreListener(r -> load(page + 1));
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_comment).setOnClickListener(v -> write(null));
        load(1);
    }

    private void load(int p) {
        api.getVZCommentPage(infoId, commentType, String.valueOf(p), location, new IBaseRequestImp<List<CommentDetail>>() {
            @Override
            public void onRequestSuccess(List<CommentDetail> list) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 clears the adapter first, so a refresh or a reload after writing replaces
                // the list; an empty page keeps page where it was.
                if (p == 1) adapter.clear();
                if (!list.isEmpty()) page = p;
                adapter.addAll(list);
            }

            @Override
            public void onRequestError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /** A new comment on the item, or (to != null) a reply to that comment. */
    private void write(CommentDetail to) {
        DialogInputPL input = new DialogInputPL(this);
        // A reply's hint names the person answered; a new comment keeps the dialog's own hint.
        if (to != null) input.setHint("回复:" + to.getNickName());
        input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
            @Override
            public void onInputFinish(String content, String type) {
                AddCommentParams params = new AddCommentParams();
                params.setCommentType(Integer.parseInt(commentType));
                params.setInfoId(Integer.parseInt(infoId));
                params.setContent(content);
                // Type 1 is a new comment on the item and 2 a reply; only a reply carries the by*
                // fields copied from the comment answered.
                params.setType(to == null ? 1 : 2);
                if (to != null) {
                    params.setByCommentId(to.getId());
                    params.setByUserId(to.getUserId());
                    params.setByNickName(to.getNickName());
                    params.setByReplyContent(to.getContent());
                }
                api.addComment(getSupportFragmentManager(), new Gson().toJson(params), new IBaseRequestImp<AddCommentParams>() {
                    @Override
                    public void onRequestSuccess(AddCommentParams result) {
                        // Reloads from page 1 so the new comment shows, which also drops any later
                        // pages loaded before.
                        load(1);
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        input.show();
    }

    private void like(CommentDetail c, int position) {
        // The current state picks the action: a liked comment sends "cancel", any other sends
        // "like".
        final boolean liked = c.getIsLike() == 1;
        api.doDZItem(getSupportFragmentManager(), c.getId(), liked ? "cancel" : "like", c.getLikeType(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                // The flag flips and the count moves by one only after the server succeeds; e.g.
                // an unliked comment with 4 likes becomes liked with 5.
                c.setIsLike(liked ? 0 : 1);
                c.setLikeNum(c.getLikeNum() + (liked ? -1 : 1));
                adapter.notifyItemChanged(position);
            }
        });
    }
}
