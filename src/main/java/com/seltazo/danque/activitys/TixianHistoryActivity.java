/*
 * Lists past withdrawals in a vertical list with pull-to-refresh and load-more. On create it
 * builds the list and its adapter over distanceBeanList, hooks refresh and load-more to the
 * refresh layout and loads the first page. bindData asks the Api for the page identified by pageId
 * and appends the returned items to the adapter. Load-more takes its paging cursor from the last
 * item of the latest response and stops once the server reports no next page. Refresh clears the
 * list, resets the cursor and reloads, and page decides whether an empty or failed load shows the
 * empty-state layout.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.TiXianHisAdapter;
import com.seltazo.danque.beans.TixianHistoryBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现历史记录
 */
public class TixianHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;//标题
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;//标题
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;//返回键
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    TiXianHisAdapter qiandaoAdapter;
    private int id;
    /**
     * 1 means the first page; only then does an empty or failed load show the empty state.
     */
    private int page=1;
    /**
     * Paging cursor sent with each request; it is 0 on the first load and again after each
     * refresh.
     */
    private int pageId=0;
    /**
     * Taken from each non-empty response; an empty response sets it false so that load-more ends.
     */
    private boolean isHasNext;
    /**
     * The adapter is built on this list at first. Each response then replaces it with that
     * response's list, so later it holds only the latest page, and load-more reads its cursor from
     * there.
     */
    private List<TixianHistoryBean.ListBean> distanceBeanList = new ArrayList<>();
    //状态布局
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    @BindView(R.id.base_iv)
    ImageView base_img;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        initRecycleview();
        // Load-more needs a footer to show; refresh and load-more are both routed to the methods
        // below.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * 上拉加载.
     *
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        // The work runs 1500 ms later, and the field is checked again because unbind may have
        // cleared it during the wait.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                // With no items loaded, nothing is requested.
                if (distanceBeanList != null && distanceBeanList.size() > 0) {
                    if (isHasNext) {

                        page++;
                        // Example: if the latest page ends with an item whose pageId is 40, the
                        // next request is sent with pageId 40.
                        id = distanceBeanList.get(distanceBeanList.size() - 1).getId();
                        pageId = distanceBeanList.get(distanceBeanList.size() - 1).getPageId();
                        bindData();
                    } else {
                        // Tells the footer there is no more data, so further pulls stop triggering
                        // load-more.
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

        }, 1500);
    }

    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {

                // Clearing the list and handing it to the adapter empties the screen before the
                // reload appends the first page.
                distanceBeanList.clear();
                page = 1;
                pageId=0;
                qiandaoAdapter.setNewData(distanceBeanList);
                bindData();
                // Called right after the request is sent, not when it returns.
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }
    private void bindData() {
      // Each callback ends load-more first, so the footer stops on success, on an empty result or
      // on error.
      api.getWeiChatMy(pageId, new IBaseRequestImp<TixianHistoryBean>() {
              @Override
              public void onRequestSuccess(TixianHistoryBean respose) {
                  mRefreshLayout.finishLoadMore();
                  if (respose != null && respose.getList().size() > 0) {
                      recycleview.setVisibility(View.VISIBLE);
                      mBaseStatus.setVisibility(View.GONE);
                      // The field now points at this page's list, not at the adapter's full list.
                      distanceBeanList = respose.getList();
                      isHasNext=respose.isHasNext();
                      // addData appends, so pages pile up in the adapter; refresh is the only path
                      // that empties it.
                      qiandaoAdapter.addData(respose.getList());
                  } else {//暂无数据
                      isHasNext = false;
                      if (page == 1) {
                      //刷新页面  显示无数据页面
                          base_img.setImageDrawable(ContextCompat.getDrawable(TixianHistoryActivity.this, R.mipmap.empty));
                          base_tv_msg.setText("暂无数据");
                          mBaseStatus.setVisibility(View.VISIBLE);
                      }
                  }

              }

              @Override
              public void onRequestError(int code, String msg) {
                  // Calls the base handler first, then shows the empty state if this was the first
                  // page.
                  super.onRequestError(code, msg);
                  mRefreshLayout.finishLoadMore();
                  if (page == 1) {
                  //刷新页面  显示无数据页面
                      base_img.setImageDrawable(ContextCompat.getDrawable(TixianHistoryActivity.this, R.mipmap.empty));
                      base_tv_msg.setText("暂无数据");
                      mBaseStatus.setVisibility(View.VISIBLE);
                  }
              }
          });
    }

    private void initRecycleview() {
        //初始化recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        // Runs once from onBaseCreate, so the divider is added only once.
        recycleview.addItemDecoration(dividerItemDecoration);
        //设置数据
        qiandaoAdapter = new TiXianHisAdapter(this, R.layout.tixian_his_item, distanceBeanList);
        recycleview.setAdapter(qiandaoAdapter);
        qiandaoAdapter.setOnItemClickListener(new TiXianHisAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View itemView, int position) {

            }
        });
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("提现历史记录");
    }

    /**
     * Only the back arrow is handled here.
     */
    @OnClick({R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian_his;
    }
}
