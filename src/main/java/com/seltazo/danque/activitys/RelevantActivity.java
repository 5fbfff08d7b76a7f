/*
 * Shows the user's comments in a two-line list, content above creation time, fetched PAGE_SIZE at
 * a time from mineComment. Pull-to-refresh asks for page 1 and replaces the list, and load-more
 * asks for page + 1 and appends to it.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * "与我相关": the user's own comments from mineComment, page by page (pull to refresh, scroll to
 * load more).
 */
public class RelevantActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private CustomSmartRefreshLayout refreshLayout;
    private CommonRecycleAdapter<Comment> adapter;
    private final List<Comment> comments = new ArrayList<>();
    /**
     * Last page that returned rows; load-more asks for the page after it.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_relevant;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("与我相关");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleAdapter<Comment>(this, android.R.layout.simple_list_item_2, comments) {
            @Override
            public void convert(RecycleViewHolder holder, Comment bean) {
                holder.setText(android.R.id.text1, bean.getContent()).setText(android.R.id.text2, bean.getCreateTime());
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(r -> load(1));
        refreshLayout.setOnLoadMoreListener(r -> load(page + 1));
        load(1);
    }

    private void load(int p) {
        api.mineComment(p, PAGE_SIZE, new IBaseRequestImp<List<Comment>>() {
            @Override
            public void onRequestSuccess(List<Comment> list) {
                // Both indicators are stopped whichever gesture started the request, on success
                // and on error alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 replaces the list, so a refresh drops rows from earlier pages.
                if (p == 1) comments.clear();
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; e.g. if page 3 comes back empty, page stays 2 and the next request
                // is page 3 again.
                if (!list.isEmpty()) page = p;
                comments.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
