/*
 * Shows one recommended ingredient with its recipes, which are loaded page by page. The ID extra
 * selects the ingredient. load(p) calls getRecommentList; on page 1 the reply's food fills the
 * header through showFood and is kept for sharing. Page 1 clears the adapter before adding, later
 * pages append, and page advances only on success. A failure shows mBaseStatus with a retry
 * message, and tapping it reloads page 1. onViewClicked handles back and share.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HealthFoodListAdapter;
import com.seltazo.danque.beans.RecommentInfo;
import com.seltazo.danque.beans.RecommentList;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

/**
 * 本地健康: the recommended ingredient ID (picture and description) and its recipes page by page;
 * a recipe opens HealthDetailItemActivity.
 */
public class HealthDetailActivity extends BaseActivity {
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    FontLayout layout_title;
    TextView tvTitle;
    ImageView ivNavRight;
    TextView tv_calendaer;
    TextView tv_title1;
    TextView tv_title2;
    TextView tv_title3;
    TextView tv_content1;
    TextView tv_content2;
    TextView tv_content3;
    ImageView iv_img;
    View ly_share;
    TextView tv_share;
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;

    /**
     * Ingredient id from the ID extra, 0 when absent; sent with every page request.
     */
    private int id;
    private int page = 1;
    /**
     * Ingredient from the last page-1 reply; null until then, or when that reply has none, and
     * share does nothing while it is null.
     */
    private RecommentInfo food;
    private HealthFoodListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_detail;
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvTitle.setText("本地健康");
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("ID", 0);
        // The header has three title/content pairs: pair 1 shows the ingredient, pair 2 only heads
        // the recipe list, and pair 3 is hidden.
        tv_title2.setText("推荐菜谱");
        tv_content2.setVisibility(View.GONE);
        tv_title3.setVisibility(View.GONE);
        tv_content3.setVisibility(View.GONE);
        adapter = new HealthFoodListAdapter(this);
        // Opening a recipe passes its id and its title as ID and CLASS_NAME.
        adapter.setiClickListener((item, pos) -> {
            Intent intent = new Intent(this, HealthDetailItemActivity.class);
            intent.putExtra("ID", item.getId());
            intent.putExtra("CLASS_NAME", item.getTitle());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(layout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        // mBaseStatus is the failure panel; tapping it retries from page 1, the same as a
        // pull-to-refresh.
        mBaseStatus.setOnClickListener(v -> load(1));
        load(1);
    }

    private void load(final int p) {
        api.getRecommentList(id, p, new IBaseRequestImp<RecommentList>() {
            @Override
            public void onRequestSuccess(RecommentList data) {
                // When mRefreshLayout is null the reply is dropped, so no view is touched.
                if (mRefreshLayout == null) return;
                page = p;
                mBaseStatus.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                if (data.isHasNext()) mRefreshLayout.finishLoadMore();
                else mRefreshLayout.finishLoadMoreWithNoMoreData();
                // The header is refreshed and the old recipes cleared only for page 1; addAll then
                // fills either a fresh list or appends a later page.
                if (p == 1) {
                    showFood(data.getFood());
                    adapter.clear();
                }
                adapter.addAll(data.getList());
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                // Both indicators are closed because either gesture may have started the request;
                // the footer is not marked as finished, so load-more stays available.
                mRefreshLayout.finishLoadMore();
                base_tv_msg.setText("加载失败，点击重试");
                mBaseStatus.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showFood(RecommentInfo info) {
        // food is assigned before the null check, so a page-1 reply without food also clears the
        // earlier share target.
        food = info;
        if (info == null) return;
        tvTitle.setText(info.getTitle());
        tv_calendaer.setText(info.getCreateTime());
        tv_title1.setText(info.getTitle());
        tv_content1.setText(info.getContent());
        Glide.with(this).load(info.getImg()).into(iv_img);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_right:
            case R.id.ly_share:
                // Share is ignored until an ingredient has been loaded.
                if (food == null) return;
                // Shares the ingredient's title, content, id as text, H5 page and image.
                ShareUtils.show(this, 0, "", food.getTitle(), food.getContent(), String.valueOf(food.getId()), 0, food.getH5Url(), food.getImg());
                break;
        }
    }
}
