/*
 * Shows a paged withdrawal-history list in a pull-to-refresh RecyclerView and fetches each page
 * through api.getWeiChatMy1. created() sets up the list and the refresh callbacks, then sends the
 * first request. refresh() and loadMore() change the shared page and pageId cursor and call
 * bindData(), whose callback either replaces or appends the results. The view fields are assigned
 * by ProductWithDrawHistoryFragment_ViewBinding, so they have to be bound before created() runs.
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

public class ProductWithDrawHistoryFragment extends BaseFragment {


    RecyclerView recycleview;

    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    CustomSmartRefreshLayout mRefreshLayout;


    /**
     * Counts requests since the last refresh; 1 means the next response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Cursor sent with each request: 0 on the first load or after a refresh, otherwise the pageId
     * of the last loaded item.
     */
    private int pageId = 0;

    TiXianHisAdapter qiandaoAdapter;

    private List<TixianHistoryBean.ListBean> listBeans = new ArrayList<>();

    private int id;//列表最后一项的id

    @Override
    public Api onApiCreate() {
        return new Api(getActivity());
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_history;
    }

    @Override
    public void created(View rootView) {
        // The recycler is set up first because initView() ends with bindData(), whose callback
        // uses qiandaoAdapter.
        initRecycleview();
        initView();
    }

    @Override
    public void loadDatas() {

    }

    private void initRecycleview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        recycleview.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        recycleview.addItemDecoration(divider);
        // The adapter is built on listBeans, the same list that bindData() and refresh() change.
        qiandaoAdapter = new TiXianHisAdapter(getActivity(), R.layout.tixian_his_item, listBeans, true, 1);
        recycleview.setAdapter(qiandaoAdapter);
        qiandaoAdapter.setOnItemClickListener((view, position) -> {

        });
    }


    private void initView() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        bindData();
    }

    private void bindData() {
        api.getWeiChatMy1(pageId, new IBaseRequestImp<TixianHistoryBean>() {
            @Override
            public void onRequestSuccess(TixianHistoryBean data) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // For the first page the list is rebuilt in place, so the adapter keeps the same
                // listBeans reference it was given.
                if (page == 1) {
                    listBeans.clear();
                    listBeans.addAll(data.getList());
                    qiandaoAdapter.setNewData(listBeans);
                } else {
                    qiandaoAdapter.addData(data.getList());
                }
                // When the server reports no next page, the footer stops offering to load more.
                if (!data.isHasNext()){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // An empty result hides the list and shows the status panel with the empty image
                // and message.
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
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // On failure the status panel appears only when nothing is loaded yet, so an error
                // during load-more leaves the existing rows on screen.
                if (listBeans.isEmpty()) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Without at least one item there is no last pageId to use as a cursor, so no request is
        // sent.
        if (mRefreshLayout != null && listBeans != null && listBeans.size() != 0) {
            page++;
            // Example: if the last loaded item has pageId 37, the next request sends 37 with page
            // 2, and its rows are appended.
            id = listBeans.get(listBeans.size() - 1).getId();
            pageId = listBeans.get(listBeans.size() - 1).getPageId();
            bindData();
        }
    }

    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout != null) {
            // Clearing and notifying empties the screen while the request runs; resetting page to
            // 1 makes the callback replace the list rather than append to it.
            listBeans.clear();
            qiandaoAdapter.notifyDataSetChanged();
            page = 1;
            pageId = 0;
            bindData();
        }
    }


}
