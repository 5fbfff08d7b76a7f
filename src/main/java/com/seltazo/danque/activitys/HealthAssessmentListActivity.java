/*
 * Lists the user's finished health assessments with pull-to-refresh and load-more. load(p) fetches
 * page p from getRecommentAsHisList. Page 1 replaces the adapter data and later pages append to
 * it. page changes only after a success, so a failed load-more asks for the same page again. done
 * closes the refresh state and the load-more state and toggles the empty text. Tapping a row
 * fetches that record through getRecommentAsHisAdd and shows it in a dialog.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.RecommentAsHisList;
import com.seltazo.danque.beans.RecommentAsInfo;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

/**
 * 测评记录: my finished health assessments page by page; a row shows that record's result.
 */
public class HealthAssessmentListActivity extends BaseActivity {
    private CustomSmartRefreshLayout mRefreshLayout;
    private TextView tv_empty;
    private BaseQuickAdapter<RecommentAsInfo, BaseViewHolder> adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_assessment_list;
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
        ((TextView) findViewById(R.id.tv_nav_title)).setText("测评记录");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycle);
        // Passing null data starts the adapter with no rows until the first reply.
        adapter = new BaseQuickAdapter<RecommentAsInfo, BaseViewHolder>(R.layout.item_simple_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final RecommentAsInfo item) {
                // The shared row layout has an image slot; records have no picture, so it is
                // hidden.
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getResult())
                        .setText(R.id.tv_info, "得分 " + item.getScore());
                // The listener is set on every bind, so a recycled row always opens the item it
                // currently shows.
                helper.itemView.setOnClickListener(v -> showRecord(item.getId()));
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
        api.getRecommentAsHisList(p, new IBaseRequestImp<RecommentAsHisList>() {
            @Override
            public void onRequestSuccess(RecommentAsHisList his) {
                // Set only on success: if page 3 fails, page stays 2 and the next load-more
                // requests 3 again.
                page = p;
                // Page 1 comes both from the first load and from pull-to-refresh, so it replaces
                // the data rather than appending.
                if (p == 1) adapter.replaceData(his.getList());
                else adapter.addData(his.getList());
                done(his.isHasNext());
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Passing true keeps the footer able to load more instead of marking the list as
                // finished.
                done(true);
            }
        });
    }

    private void done(boolean hasNext) {
        // Both indicators are closed on every reply because done does not know which gesture
        // started the request.
        mRefreshLayout.finishRefresh();
        if (hasNext) mRefreshLayout.finishLoadMore();
        else mRefreshLayout.finishLoadMoreWithNoMoreData();
        tv_empty.setText("还没有测评记录");
        // Checked after the adapter has changed; the text shows only when there are no rows at
        // all.
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showRecord(int recordId) {
        api.getRecommentAsHisAdd(recordId, new IBaseRequestImp<RecommentAsInfo>() {
            @Override
            public void onRequestSuccess(RecommentAsInfo info) {
                // The dialog repeats the row's result and score and adds the record's content
                // under them.
                new AlertDialog.Builder(HealthAssessmentListActivity.this).setTitle(info.getTitle())
                        .setMessage(info.getResult() + "（得分 " + info.getScore() + "）\n" + info.getContent())
                        .setPositiveButton("确定", null).show();
            }
        });
    }
}
