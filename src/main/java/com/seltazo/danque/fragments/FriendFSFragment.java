/*
 * Shows a paged list of the user's fans, fetched with Api.getUserFansList. Pull-to-refresh,
 * load-more, a tap on the status panel and EventBus message 1 each reset or advance a shared
 * cursor (page, pageId) and call bindData. bindData either replaces or appends to listBeans,
 * depending on page. isHasNext, taken from the last response, decides whether load-more fetches
 * again. Follow, unfollow and back buttons on each row call the API and update the rows' isFollow
 * flags or reload the list.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.BaseActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.adapters.FansNewAdapter;
import com.seltazo.danque.beans.FriendBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.BaseUtils;
import com.seltazo.danque.utils.MessageWrap;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFSFragment extends BaseFragment {

    /**
     * Assigned by FriendFSFragment_ViewBinding and set to null by its unbind, which is why the
     * delayed refresh and load-more tasks check mRefreshLayout for null.
     */
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout lv_search_view;
    TextView tv_info_num;

    FansNewAdapter adapter;
    /**
     * Only tells bindData whether to replace the list (1) or append to it (more than 1). The
     * server is paged by pageId, not by this number.
     */
    int page  = 1;
    /**
     * 0 asks for the first page. Each load-more sets it to the pageId of the last loaded row, so
     * the next request continues after that row.
     */
    private int pageId = 0;
    List<FriendBean.ListData> listBeans = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_friend;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        // The guard stops a second register call when created runs again on the same instance,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // The panel stays visible until a response with rows arrives; tapping it starts the same
        // refresh as a pull-down.
        mBaseStatus.setVisibility(View.VISIBLE);
        lv_search_view.setVisibility(View.GONE);
        mBaseStatus.setOnClickListener((v) -> mRefreshLayout.autoRefresh());
        // The adapter must exist before bindData runs, because the response callback uses it.
        intiOnclick();
        bindData();
    }

    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FansNewAdapter(context, R.layout.item_fans_my, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        // Tapping a row opens UserDelActivity with the row's user id as the USER_ID extra.
        adapter.setiClickListener((data, i) -> {
            //点击item事件
            Intent intent = new Intent(context, UserDelActivity.class);
            intent.putExtra("USER_ID",data.getUserId());
            startActivity(intent);
        });
        adapter.setiGZClickListener((data, i) -> {
            //关注我的点击事件
            if(data.getIsFollow() == 0){
                //0:未关注,1:已关注
                api.setUserGuanzhu("" + data.getUserId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String bean) {
                        // Only after the server succeeds does it broadcast the new state (1) and
                        // mark every row with this userId as followed.
                        BaseUtils.sendBroadCastGuanzhu((BaseActivity) context,-1,data.getUserId(),1);
                        for(FriendBean.ListData listData:listBeans){
                            if(listData.getUserId() == data.getUserId()){
                                listData.setIsFollow(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }else {
                // The unfollow request is sent, but the rows below are set to 0 and redrawn at
                // once, without waiting for its result; success only broadcasts state 0.
                api.cancleFollowFocus("" + data.getUserId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String bean) {
                        BaseUtils.sendBroadCastGuanzhu((BaseActivity) context,-1,data.getUserId(),0);
                    }
                });
                for(FriendBean.ListData listData:listBeans){
                    if(listData.getUserId() == data.getUserId()){
                        listData.setIsFollow(0);
                    }
                }
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setiTuichuClickListener((data, i) -> {
            // On success it posts MessageWrap 4, resets the cursor and clears the rows, then
            // reloads from the first page. This fragment's own handler ignores message 4.
            api.backFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                public void onRequestSuccess(String s) {
                    ToastUtil.showShort(context,"取消关注成功");
                    EventBus.getDefault().post(MessageWrap.getInstance(4));
                    page = 1;
                    pageId = 0;
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    bindData();
                }
                @Override
                public void onRequestError(int i, String s) {
                    super.onRequestError(i, s);
                }
            });
        });
    }

    private void loadMore(RefreshLayout layout) {
        // Runs after a 1500 ms delay. The view may have been unbound by then, hence the null
        // check.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if(mRefreshLayout!=null){
                if (isHasNext) {
                    page ++;
                    // Uses the last loaded row as the cursor. For example, if that row has pageId
                    // 57, the next request asks for pageId 57 and its rows are appended.
                    pageId = listBeans.get(listBeans.size()-1).getPageId();
                    bindData();
                    // The footer is closed as soon as the request is started, not when the
                    // response arrives.
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, 1500);
    }

    private void refresh(RefreshLayout layout) {
        // Resets page to 1 and pageId to 0 and empties the rows, so the next bindData replaces the
        // list. The spinner also stops before the response returns.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if(mRefreshLayout!=null){
                page = 1;
                pageId = 0;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                bindData();
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }
    
    @Override
    public void loadDatas() {

    }

    /**
     * Delivered on the main thread; only message 1 reloads from the first page, and other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        if(messageWrap.message == 1){
            page = 1;
            pageId = 0;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData();
        }
    }
    /**
     * Written by each bindData response and read by loadMore. An empty or null response sets it to
     * false, which ends paging.
     */
    private boolean isHasNext;

    /**
     * 加载数据
     */
    final void bindData() {
        // The response callback runs on the same fields. On page 1 listBeans is pointed at the
        // response's own list, so later pages are appended to that list.
        api.getUserFansList(pageId,"", new IBaseRequestImp<FriendBean>() {
            @Override
            public void onRequestSuccess(FriendBean data) {
                if (data != null && data.getList().size() > 0) {
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.isHasNext();
                    List<FriendBean.ListData> list = data.getList();
                    if (page == 1) {
                        // For example, a refresh with page 1 replaces the rows with, say, 20
                        // returned rows; a load-more with page 2 appends 20 more, and the counter
                        // then shows 40.
                        listBeans = list;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                    } else {
                        listBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    tv_info_num.setText("您有"+listBeans.size()+"粉丝");
                } else {
                    isHasNext = false;
                    // An empty later page only stops paging; the rows and panel already shown are
                    // kept.
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                    tv_info_num.setText("暂无粉丝");
                }
            }
            @Override
            public void onRequestError(int errorCode, String msg) {
                // Only an error on page 1 shows the empty-state panel on top. Loaded rows are not
                // cleared.
                super.onRequestError(errorCode, msg);
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Receives clicks on iv_nav_back from the view binding, with debouncing.
     */
    protected void setOnclick(View v) {
        v.getId();
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    private int userId;
}
