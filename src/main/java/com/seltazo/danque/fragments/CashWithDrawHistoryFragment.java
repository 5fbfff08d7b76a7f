/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. Each request sends
 * a pageId cursor: 0 on first load and on refresh, otherwise the pageId of the last loaded item.
 * The page counter decides whether a response replaces the list or is appended to the adapter.
 * When the list is empty, the status view shows an empty image and message instead of the list.
 * refresh and loadMore must set page and pageId before bindData reads them.
 */
package com.seltazo.danque.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.TiXianHisAdapter;
import com.seltazo.danque.beans.TixianHistoryBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class CashWithDrawHistoryFragment extends BaseFragment {

    RecyclerView recycleview;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    CustomSmartRefreshLayout mRefreshLayout;

    TiXianHisAdapter qiandaoAdapter;
    /**
     * 当前页
     */
    private int page = 1;
    private int id;
    /**
     * The cursor sent to getWeiChatMy: 0 for the first page, otherwise the last loaded item's
     * pageId.
     */
    private int pageId = 0;

    private List<TixianHistoryBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_history;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(getActivity());
    }

    @Override
    public void created(View v) {
        initRecycleview();
        initView();
    }

    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // A custom drawable is drawn between rows instead of the platform default divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        recycleview.addItemDecoration(dividerItemDecoration);
        qiandaoAdapter = new TiXianHisAdapter(getActivity(), R.layout.tixian_his_item, listBeans);
        recycleview.setAdapter(qiandaoAdapter);
        qiandaoAdapter.setOnItemClickListener((view, position) -> {

        });
    }

    private void initView() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(CashWithDrawHistoryFragment.this::refresh);
        mRefreshLayout.setOnLoadMoreListener(CashWithDrawHistoryFragment.this::loadMore);
        bindData();
    }

    private void bindData() {
        api.getWeiChatMy(pageId, new IBaseRequestImp<TixianHistoryBean>() {
            @Override
            public void onRequestSuccess(TixianHistoryBean tixianHistoryBean) {
                // Both spinners are finished whichever action started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Page 1 clears listBeans, refills it and hands it to the adapter as new data;
                // later pages go to the adapter's addData.
                if (page == 1) {
                    listBeans.clear();
                    listBeans.addAll(tixianHistoryBean.getList());
                    qiandaoAdapter.setNewData(listBeans);
                } else {
                    qiandaoAdapter.addData(tixianHistoryBean.getList());
                }
                // When the response reports no further page, the footer switches to its
                // no-more-data state.
                if (!tixianHistoryBean.isHasNext()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The list and the empty-status view are toggled on listBeans' size after each
                // success.
                if (listBeans.size() > 0) {
                    recycleview.setVisibility(View.VISIBLE);
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    recycleview.setVisibility(View.GONE);
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                // On error the status view is shown only when nothing has been loaded; the list's
                // visibility is left unchanged.
                super.onRequestError(code, message);
                // Both spinners are stopped here too, so a failed request does not leave one
                // running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (listBeans.isEmpty()) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) return;
        // With no items there is no cursor to take, so the load-more spinner is closed without
        // sending a request.
        if (listBeans.isEmpty()) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        page++;
        // The next cursor comes from the last loaded item.
        id = listBeans.get(listBeans.size() - 1).getId();
        // Example: if the last loaded item has pageId 37, page becomes 2 and the next request
        // sends 37.
        pageId = listBeans.get(listBeans.size() - 1).getPageId();
        bindData();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout != null) {
            // Resetting page to 1 makes the success handler replace the list instead of appending,
            // and pageId 0 asks for the first page again.
            page = 1;
            pageId = 0;
            bindData();
        }
    }

}
