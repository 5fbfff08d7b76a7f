/*
 * Lists the posts the user liked, with pull-to-refresh and load-more. load(p) asks mineZan for
 * page p of PAGE_SIZE posts. Page 1 replaces the rows and later pages append, and page advances
 * only after a success. The reply is a plain list, so whether more pages exist is inferred from a
 * full page. A row tap opens the post in DongTaiDetailActivity.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.List;

/**
 * 我的点赞: the posts I liked (mineZan), 10 a page; a row opens the post.
 */
public class MineZanActivity extends BaseActivity {
    /**
     * Sent as the page size and reused to judge whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    private CustomSmartRefreshLayout mRefreshLayout;
    private TextView tv_empty;
    private BaseQuickAdapter<GuanZhu_DongTai, BaseViewHolder> adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_zan;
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
    public void initTitle() {
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("我的点赞");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycle);
        adapter = new BaseQuickAdapter<GuanZhu_DongTai, BaseViewHolder>(R.layout.item_simple_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final GuanZhu_DongTai item) {
                // The shared row layout's image slot is hidden; the row shows the name, the
                // content and the creation time.
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_info, item.getCreate_time());
                // Set on each bind so a recycled row opens the post it currently shows.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(MineZanActivity.this, DongTaiDetailActivity.class);
                    intent.putExtra("ID", item.getId());
                    startActivity(intent);
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(layout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(final int p) {
        api.mineZan(p, PAGE_SIZE, "0", new IBaseRequestImp<List<GuanZhu_DongTai>>() {
            @Override
            public void onRequestSuccess(List<GuanZhu_DongTai> list) {
                // Updated only on success: a failed load-more leaves page unchanged and retries
                // the same page next time.
                page = p;
                // Page 1 comes both from the first load and from pull-to-refresh, so it replaces
                // the data.
                if (p == 1) adapter.replaceData(list);
                else adapter.addData(list);
                // A full page of 10 counts as "maybe more" and 7 counts as the end. A total that
                // is an exact multiple of 10 costs one extra request, which returns an empty list
                // and then marks the end.
                done(list.size() >= PAGE_SIZE);
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Passing true keeps the footer able to load more after a failure.
                done(true);
            }
        });
    }

    private void done(boolean hasNext) {
        mRefreshLayout.finishRefresh();
        if (hasNext) mRefreshLayout.finishLoadMore();
        else mRefreshLayout.finishLoadMoreWithNoMoreData();
        tv_empty.setText("还没有点赞过的动态");
        // Evaluated after the data change; the text shows only when no rows exist.
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
