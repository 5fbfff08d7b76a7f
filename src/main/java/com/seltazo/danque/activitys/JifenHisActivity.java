/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more, switching to
 * an empty-state panel when there are no rows. Both gestures lead to bindData: refresh resets the
 * state to the first page, and loadMore advances it using a cursor. bindData sends only pageId to
 * api.getJifenList. When the response arrives, page decides whether the rows replace the list or
 * are appended, and the visibility of the list and the status panel is set. The adapter must exist
 * before any request runs, so onBaseCreate builds the RecyclerView first.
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

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.JifenHisAdapter;
import com.seltazo.danque.beans.JifenHisBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JifenHisActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    @BindView(R.id.base_iv)
    ImageView base_img;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    /**
     * Counts requests since the last refresh. bindData only tests it against 1 to choose between
     * replacing and appending, and the server never receives it.
     */
    private int page = 1;
    /**
     * Cursor passed to getJifenList. Zero asks for the first page, and loadMore overwrites it with
     * the last loaded row's pageId.
     */
    private int pageId = 0;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    JifenHisAdapter qiandaoAdapter;
    /**
     * Backing list handed to the adapter when it is constructed and again on every first-page
     * success. loadMore reads its last element to build the next cursor.
     */
    List<JifenHisBean.ListBean> jifenList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian_his;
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

        // initRecycleview must run first because the success callback of the bindData call below
        // dereferences qiandaoAdapter.
        initRecycleview();
        //上拉加载
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(JifenHisActivity.this::refresh);
        mRefreshLayout.setOnLoadMoreListener(JifenHisActivity.this::loadMore);
        // The first load uses the field defaults page 1 and pageId 0, so its response replaces the
        // empty list.
        bindData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The next cursor comes from the last item in jifenList. With nothing loaded yet, the
        // first page is requested instead.
        if (mRefreshLayout == null) return;
        if (jifenList.isEmpty()) {
            refresh(refreshLayout);
            return;
        }
        // For example, if the first page ended with a row whose pageId is 57, the next request
        // sends 57 with page 2, and its rows go through addData instead of replacing the list.
        page++;
        pageId = jifenList.get(jifenList.size() - 1).getPageId();
        bindData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        // The view binding's unbind sets mRefreshLayout to null, so this check skips requesting
        // once the views are cleared.
        if (mRefreshLayout == null) return;
        // Resetting both values together makes the next success take the replace branch and start
        // from cursor 0.
        page = 1;
        pageId = 0;
        bindData();
    }


    private void bindData() {
        api.getJifenList(pageId, new IBaseRequestImp<JifenHisBean>() {
            @Override
            public void onRequestSuccess(JifenHisBean bean) {
                // Both finish calls run whichever gesture started the request, so the active
                // header or footer indicator stops either way.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (page == 1) {
                    // Clearing and refilling the same list instance keeps jifenList as the source
                    // that loadMore reads its cursor from.
                    jifenList.clear();
                    jifenList.addAll(bean.getList());
                    qiandaoAdapter.setNewData(jifenList);
                } else {
                    qiandaoAdapter.addData(bean.getList());
                }
                // A false hasNext puts the footer into its no-more-data state after the rows are
                // shown.
                if (!bean.isHasNext())
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                // The status panel gets the empty image and message and replaces the list only
                // when jifenList holds no rows.
                if (jifenList.size() > 0) {
                    recycleview.setVisibility(View.VISIBLE);
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    base_img.setImageDrawable(ContextCompat.getDrawable(JifenHisActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    recycleview.setVisibility(View.GONE);
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                // A failure shows the empty panel only while no rows are on screen.
                super.onRequestError(code,message);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (jifenList.isEmpty()) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(JifenHisActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    recycleview.setVisibility(View.GONE);
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Divider drawn between vertical rows using the app's divider drawable.
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview));
        recycleview.addItemDecoration(divider);
        //创建适配器
        qiandaoAdapter = new JifenHisAdapter(this, R.layout.jifen_his_item, jifenList);
        recycleview.setAdapter(qiandaoAdapter);
        // Row clicks are received but trigger no action.
        qiandaoAdapter.setOnItemClickListener(new JifenHisAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("积分明细");
    }


    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }
}
