/*
 * Shows the fans of the user whose id arrives as the USER_ID int extra, loaded from the server in
 * pages with pull-to-refresh and load-more. onBaseCreate sets up the refresh layout, the status
 * overlay and the adapter, then loads the first page. refresh, loadMore and a MessageWrap event
 * with message 1 all lead into bindData, which replaces the list when page is 1 and appends to it
 * otherwise. These paths share page, pageId, isHasNext and listBeans, and pageId is the cursor
 * sent to the server, taken from the last loaded row. Tapping a row opens UserDelActivity, and the
 * follow button switches following on or off through the Api.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.FansAdapter;
import com.seltazo.danque.beans.FansBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.utils.MessageWrap;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TheyFansActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    @BindView(R.id.base_iv)
    ImageView base_img;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * bindData only checks whether this equals 1, to choose between replacing and appending, so
     * its exact value above 1 is never read.
     */
    private int page = 1;
    /**
     * Taken from the last non-empty response; loadMore reads it to choose between fetching more
     * and showing the no-more-data footer. An empty response leaves it unchanged.
     */
    private boolean isHasNext;
    FansAdapter adapter;
    /**
     * The cursor sent to getMineFansList is 0 for the first page, and otherwise the getPageId() of
     * the last loaded row.
     */
    private int pageId = 0;
    /**
     * The adapter is built over this list, but bindData swaps in the server's list object on page
     * 1, so the reference changes after the first load.
     */
    List<FansBean.ListData> listBeans = new ArrayList<>();


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // The overlay starts visible and stays up until bindData receives a non-empty list;
        // tapping it calls autoRefresh, which ends up in refresh().
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view -> {
            mRefreshLayout.autoRefresh();
        });
        intiOnclick();
        bindData(pageId + "");
    }

    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this, R.layout.item_fans_my, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        adapter.setiClickListener((data, position) -> {
            Intent intent = new Intent(this, UserDelActivity.class);
            intent.putExtra("USER_ID", data.getUserId());
            startActivity(intent);
        });
        adapter.setiGanzhuClickListener((data, position) -> {
            // Any isFollow value other than 1 counts as not followed, so the tap follows the user;
            // a value of 1 unfollows.
            if (data.getIsFollow() != 1) {
                api.followFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data1) {
                        // The local flag changes only after the server confirms, and the last
                        // broadcast argument matches the new flag. The "update" payload lets
                        // RecyclerView rebind the row as a partial change.
                        BaseUtils.sendBroadCastGuanzhu(TheyFansActivity.this, 1, data.getUserId(), 1);
                        data.setIsFollow(1);
                        adapter.notifyItemChanged(position, "update");
                    }
                });
            } else {
                api.cancleFollowFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data1) {
                        BaseUtils.sendBroadCastGuanzhu(TheyFansActivity.this, -1, data.getUserId(), 0);
                        data.setIsFollow(0);
                        adapter.notifyItemChanged(position, "update");
                    }
                });
            }
        });


    }


    private void loadMore(RefreshLayout refreshlayout) {
        // The work runs 1500 ms later on the layout's handler. The null check covers the case
        // where the runnable fires after a binder's unbind() has set the view fields to null.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                if (isHasNext) {
                    page++;
                    if (listBeans.size() > 0) {
                        // For example, with 20 rows loaded the cursor becomes row 19's
                        // getPageId(). With an empty list, the previous pageId is sent again.
                        pageId = listBeans.get(listBeans.size() - 1).getPageId();
                    }
                    bindData(String.valueOf(pageId));
                    // This runs as soon as the request is sent, not when it returns, so the footer
                    // closes before the new rows arrive.
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, 1500);
    }

    private void refresh(RefreshLayout refreshlayout) {
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                // Resetting page to 1 and pageId to 0 makes bindData treat the reply as a fresh
                // first page, and clearing first empties the screen while the request is in
                // flight.
                page = 1;
                pageId = 0;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                bindData(pageId + "");
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onGetStickyEvent(MessageWrap message) {
        // ThreadMode.MAIN delivers the event on the main thread, so views are touched directly;
        // only message 1 triggers a reload.
        if (message.message == 1) {
            page = 1;
            pageId = 0;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData(pageId + "");
        }
    }


    private void bindData(String pageId) {
        // If the extra is missing, the id defaults to 0; the first request argument is always sent
        // empty.
        int id = getIntent().getIntExtra("USER_ID", 0);
        api.getMineFansList("", pageId, String.valueOf(id), new IBaseRequestImp<FansBean>() {
            @Override
            public void onRequestSuccess(FansBean data) {
                if (data != null && data.getList().size() > 0) {
                    // The true value is immediately overwritten by the response's own flag, so the
                    // server's value is the one that counts.
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.isHasNext();
                    List<FansBean.ListData> lists = data.getList();
                    if (page == 1) {
                        // On page 1 the response list itself becomes listBeans, so later addAll
                        // calls append into the list object that was handed to setNewData.
                        listBeans = lists;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);

                    } else {
                        listBeans.addAll(lists);
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    // An empty reply on a later page changes nothing on screen; only on page 1
                    // does it show the empty image and the no-data text.
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(TheyFansActivity.this, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // An error on the first page covers the list with the empty overlay.
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(TheyFansActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("TA的粉丝");

    }


    @OnClick({R.id.iv_nav_back})
    protected void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }


}
