/*
 * Lists the entries returned by api.getPingbiList in a pull-to-refresh, load-more list, and lets
 * each entry be removed through api.getDeletePingbiList. The first load happens only when the
 * Activity is started with TYPE 1. getPingbiData sends the paging cursor pageId and feeds each
 * response into both listBeans and the adapter. refresh resets the cursor to 0 and clears both;
 * loadMore advances page and takes the cursor from the last loaded row's infoId. page == 1 decides
 * whether a response replaces or appends, and whether an empty or failed response shows the
 * empty-state panel.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.CommonUserListAdapter;
import com.seltazo.danque.beans.CommonUserBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.MessageWrap;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonUserListActivity extends BaseActivity {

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
     * Mirrors the last response's hasNext flag; when it is false, the footer is switched to
     * no-more-data.
     */
    private boolean isHasNext;
    /**
     * 1 means the next response replaces the list; any larger value means it appends.
     */
    private int page = 1;
    /**
     * Cursor sent as "pageId": 0 asks for the first page, otherwise it is the infoId of the last
     * loaded row.
     */
    private int pageId = 0;
    CommonUserListAdapter adapter;
    private int type;
    /**
     * Rows loaded so far, which loadMore reads to find the last infoId. After a first-page
     * response it is the response's own list object.
     */
    List<CommonUserBean.ListData> listBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_common_list;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getIntExtra("TYPE",0);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // The status panel starts visible. Tapping it calls autoRefresh, which runs refresh
        // through the listener set above.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        intiOnclick();
        // Only TYPE 1 triggers the first load here; refresh and load-more call getPingbiData for
        // any type.
        if (type == 1){
            getPingbiData();
        }

    }


    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonUserListAdapter(getApplicationContext());
        adapter.setType(type);

        recyclerView.setAdapter(adapter);
        // Tapping a row's check action opens UserDelActivity with that row's userId.
        adapter.setiCheckClickListener((data, position) -> {
            Intent intent = new Intent(CommonUserListActivity.this, UserDelActivity.class);
            intent.putExtra("USER_ID",data.getUserId());
            startActivity(intent);
        });
        // The other action asks the server to remove the entry by its infoId and shielding source.
        // The row leaves the adapter only after success, using the position captured at tap time.
        adapter.setiClickListener((data, position) -> api.getDeletePingbiList(data.getInfoId(), data.getShieldingSource(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String result) {
                if (adapter != null){
                    adapter.remove(position);
                }
            }
        }));
    }


    // 上拉加载
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) return;
        // With nothing loaded there is no last infoId to page from, so the footer is simply
        // stopped.
        if (listBeans.isEmpty()) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        // Example: if the last loaded row has infoId 57, page goes from 1 to 2 and the next
        // request sends pageId 57.
        page++;
        pageId = listBeans.get(listBeans.size()-1).getInfoId();
        getPingbiData();


    }

    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) return;
        page = 1;
        pageId = 0;
        // Both the list and the adapter are emptied before the request, so the screen stays blank
        // while page 1 loads.
        listBeans.clear();
        adapter.clear();

        getPingbiData();
    }


    private void getPingbiData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.clear();
        map.put("pageId",pageId);
        api.getPingbiList(map, new IBaseRequestImp<CommonUserBean>() {
            @Override
            public void onRequestSuccess(CommonUserBean commonUserBean) {
                // Both indicators are stopped on every response, whichever gesture started the
                // request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Null or empty response: on page 1 the empty-state panel is shown; on later pages
                // nothing changes, and the footer is not marked as finished.
                if (commonUserBean == null || commonUserBean.getList().size() <= 0) {
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(CommonUserListActivity.this, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);

                    }
                }else {
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = commonUserBean.isHasNext();
                    List<CommonUserBean.ListData> list = commonUserBean.getList();
                    // The first page replaces listBeans and scrolls to the top; later pages append
                    // to both listBeans and the adapter.
                    if (page == 1) {
                        listBeans = list;
                        adapter.addAll(list);
                        recyclerView.scrollToPosition(0);
                    } else {
                        listBeans.addAll(list);
                        adapter.addAll(list);
                    }
                    // Stops further load-more once the server reports no next page.
                    if (!isHasNext) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // An error shows the empty state only on page 1; loaded rows stay as they are.
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(CommonUserListActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap mw) {
    }


    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // For any other TYPE the title is left as the layout provides it.
        if (type==1){
            tvNavTitle.setText("解除屏蔽");
        }
    }

    @OnClick({R.id.iv_nav_back})
    protected void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            default:
                break;
        }
    }
}
