/*
 * Shows a paged list of users matching a search keyword, with pull-to-refresh, load-more and a
 * follow/unfollow toggle on each row. The host calls bindSearchData with a keyword. It serializes
 * SearchParams with Gson, calls api.getSearchMenList, and either replaces the list or appends to
 * it, depending on page. Refresh and load-more adjust page and pageId and then call bindSearchData
 * again with the stored keyword. The paging state lives in listBeans, page, pageId, isHasNext and
 * mkeywords, and all of these methods share it. The adapter built in created is used by the
 * request callback.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.adapters.MyMenAdapter;
import com.seltazo.danque.beans.MyMen;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.SearchParams;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class SearchMenFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * A value of 1 makes the next successful response replace the list. Any higher value makes it
     * append.
     */
    private int page = 1;
    /**
     * Paging cursor sent to the server. It is 0 for the first page and otherwise the id of the
     * last loaded item.
     */
    private int pageId = 0;
    List<MyMen.ListBean> listBeans = new ArrayList<>();
    /**
     * Copied from the last non-empty response. It decides whether load-more requests another page
     * or shows the no-more-data footer.
     */
    private boolean isHasNext;
    MyMenAdapter adapter;
    /**
     * The last keyword searched, which refresh and load-more reuse. It starts empty, so the first
     * bindSearchData call with a non-empty keyword resets paging.
     */
    private String mkeywords = "";

    public static SearchMenFragment getInstance(){
        SearchMenFragment fragment = new SearchMenFragment();
        return fragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void created(View v) {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        intiOnclick();
    }

    /**
     * 设置点击事件
     */
    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyMenAdapter(getActivity(), R.layout.item_fans_my,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        // Opens the user detail screen. Integer.parseInt throws NumberFormatException if the row's
        // userId is not a decimal integer.
        adapter.setiClickListener((data, position) -> {
            Intent intent = new Intent(context, UserDelActivity.class);
            intent.putExtra("USER_ID", Integer.parseInt(data.getUserId()));
            startActivity(intent);
        });

        // The toggle updates the local list at once and does not wait for the request, whose
        // callbacks are empty. A row with isFollow 0 sends a follow request and becomes 1. Any
        // other value sends an unfollow request and becomes 0. Every row with the same userId is
        // changed, so duplicate rows stay consistent.
        adapter.setiTuichuClickListener((data, position) -> {
            if (data.getIsFollow()==0){
                api.setUserGuanzhu(data.getUserId() + "", new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                    }
                });
                for (MyMen.ListBean bean : listBeans) {
                    if (TextUtils.equals(bean.getUserId(), data.getUserId())) {
                        bean.setIsFollow(1);
                    }
                }
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }else {
                api.cancleFollowFocus(data.getUserId() + "", new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                    }
                });
                for (MyMen.ListBean bean : listBeans) {
                    if (TextUtils.equals(bean.getUserId(), data.getUserId())) {
                        bean.setIsFollow(0);
                    }
                }
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    private void loadMore(RefreshLayout refreshlayout) {
        // Runs after a 1500 ms delay. The null check covers the view being unbound by then. With
        // isHasNext true and a last item of id 57, page becomes 2 and pageId becomes 57, and the
        // response is appended.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                if (isHasNext) {
                    page++;
                    pageId = listBeans.get(listBeans.size() - 1).getId();
                    bindSearchData(mkeywords);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        }, 1500);
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    private void refresh(RefreshLayout refreshlayout) {
        // After 1500 ms this resets to the first page and cursor, empties the list and searches
        // the stored keyword again.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                page = 1;
                pageId = 0;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                bindSearchData(mkeywords);
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    public void bindSearchData(String keywords) {
        // A new keyword restarts paging. Repeating the same keyword keeps the page and cursor that
        // loadMore set. For example, after two pages of "a", calling with "b" sends pageId 0 and
        // the result replaces the list.
        if (!TextUtils.equals(keywords, mkeywords)) {
            page = 1;
            pageId = 0;
        }
        this.mkeywords = keywords;
        SearchParams params = new SearchParams();
        params.setText(mkeywords);
        params.setPageId(pageId);
        String postBn = new Gson().toJson(params);
        api.getSearchMenList(postBn, new IBaseRequestImp<MyMen>() {
            @Override
            public void onRequestSuccess(MyMen data) {
                // A null or empty response leaves the list and isHasNext unchanged.
                if (data != null && data.getList().size() > 0) {
                    isHasNext = true;
                    isHasNext = data.isHasNext();
                    List<MyMen.ListBean> listnew = data.getList();
                    // Page 1 hands the response list itself to the adapter, and later pages append
                    // to that same list before notifying.
                    if (page == 1) {
                        listBeans = listnew;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                    } else {
                        listBeans.addAll(listnew);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (page > 1) {
                    }else {
                    }
                }
            }

            @Override
            public void onRequestError(int errorState, String data) {
                // Errors go to the base request handler, and the list is left as it was.
                super.onRequestError(errorState, data);
            }
        });
    }

    /**
     * Left empty because results arrive only through bindSearchData.
     */
    @Override
    public void loadDatas() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_men;
    }

    @Override
    public View getTitleView() {
        return null;
    }
}
