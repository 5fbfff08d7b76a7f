/*
 * Lists followed users fetched page by page through Api, with pull-to-refresh, load-more, a
 * nickname filter typed into et_content, and follow, unfollow and open-profile actions on each
 * row. created wires everything in this order: EventBus registration, the refresh layout, the
 * adapter and its row listeners, a first bindData request, and finally the search watcher.
 * listBeans holds every loaded row; the filter reads it and the follow toggles edit it. page and
 * pageId are the paging state, and refresh, the unfollow callback and the EventBus handler reset
 * both before calling bindData again.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IWarningDialog;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.dialogs.DialogWarning;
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

public class FriendGZFragment extends BaseFragment{

    @BindView(R.id.tv_search)
    RoundCornerTextView tv_search;
    @BindView(R.id.et_content)
    EditText et_content;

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

    @BindView(R.id.lv_search_view)
    LinearLayout lv_search_view;

    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    FansNewAdapter adapter;

    private String searchMsg;//搜索词
    private int userId;

    /**
     * pageId is the value sent with each request, 0 for the first page. page only tells bindData
     * whether a response replaces the list (page 1) or is appended to it.
     */
    int page = 1;
    int pageId = 0;
    /**
     * Set from each non-empty response; loadMore asks for another page only while it is true.
     */
    private boolean isHasNext;
    /**
     * bindData replaces this reference with the response list on page 1 and appends to it on later
     * pages.
     */
    List<FriendBean.ListData> listBeans = new ArrayList<>();
    /**
     * Rows matching the current filter text, rebuilt on each edit.
     */
    List<FriendBean.ListData> searchBeans = new ArrayList<>();

    public void setUserId(int userId) {
        this.userId = userId;
    }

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
        // The isRegistered check stops a repeated created call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Both handlers wait 1.5 s before acting; see refresh and loadMore.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        mBaseStatus.setVisibility(View.VISIBLE);
        lv_search_view.setVisibility(View.GONE);

        // Tapping the empty or error overlay starts a refresh, which serves as a retry.
        mBaseStatus.setOnClickListener(view1 -> mRefreshLayout.autoRefresh());
        // The adapter must exist before bindData, whose callback feeds it, and before the text
        // watcher, which calls setNewData on it.
        intiOnclick();
        bindData();
        initClick();
    }

    private void initClick() {
        //监听搜索框内容
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The filter runs on every edit and scans the whole of listBeans each time.
                searchMsg = et_content.getText().toString();
                // Blank or whitespace-only text brings back the full list.
                if (TextUtils.isEmpty(searchMsg.trim())) {
                    adapter.setNewData(listBeans);
                    recyclerView.scrollToPosition(0);
                    //刷新数据
                    adapter.notifyDataSetChanged();
                } else {
                    // With nothing loaded there is nothing to filter, so the list is left as it
                    // is.
                    if (listBeans != null && listBeans.size() > 0) {
                        searchBeans = new ArrayList<>();
                        for (FriendBean.ListData friendBean : listBeans) {
                            //搜索
                            if (friendBean.getNickName().contains(searchMsg)) {
                                searchBeans.add(friendBean);
                            }
                        }
                        // When no row matches, the adapter keeps showing what it showed before.
                        if (searchBeans.size() > 0) {
                            adapter.setNewData(searchBeans);
                            recyclerView.scrollToPosition(0);
                            //刷新数据
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadDatas() {

    }

    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FansNewAdapter(context,R.layout.item_fans_my,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        // On the row's follow button, isFollow 0 asks to follow and any other value asks to
        // unfollow; both go through a confirm dialog.
        adapter.setiGZClickListener((data,type)->{
            if(data.getIsFollow() == 0) {
                DialogWarning dialogWarning = new DialogWarning(context, new IWarningDialog() {
                    @Override
                    public void onConfirmListener() {
                        // The request result is not awaited. The local rows below flip at once,
                        // and only a successful response broadcasts the change with state 1.
                        api.setUserGuanzhu("" + data.getUserId(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String msgData) {
                                BaseUtils.sendBroadCastGuanzhu((BaseActivity) context, -1, data.getUserId(), 1);
                            }
                        });
                        // Every loaded row with the same user id is updated. The full list is then
                        // shown again, which also replaces any filtered view.
                        for (FriendBean.ListData bean : listBeans) {
                            if (bean.getUserId() == data.getUserId()) {
                                bean.setIsFollow(1);
                            }
                        }
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                        //刷新数据
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelListener() {

                    }
                });
                dialogWarning.setPositiveMsg("确定");
                dialogWarning.setNegativeMsg("取消");
                dialogWarning.show("确定要关注吗?");
            }else{
                DialogWarning dialogWarning = new DialogWarning(context, new IWarningDialog() {
                    @Override
                    public void onConfirmListener() {
                        // Same flow as following, with isFollow set to 0 and broadcast state 0.
                        api.cancleFollowFocus("" + data.getUserId(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String msgData) {
                                BaseUtils.sendBroadCastGuanzhu((BaseActivity) context, -1, data.getUserId(), 0);
                            }
                        });
                        for (FriendBean.ListData bean : listBeans) {
                            if (bean.getUserId() == data.getUserId()) {
                                bean.setIsFollow(0);
                            }
                        }
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                        //刷新数据
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelListener() {

                    }
                });
                dialogWarning.setPositiveMsg("确定");
                dialogWarning.setNegativeMsg("取消");
                dialogWarning.show("确定要取消关注吗?");
            }
        });
        // Tapping a row opens UserDelActivity for that user and passes the id as the USER_ID
        // extra.
        adapter.setiClickListener((data, type) -> {
            Intent intent = new Intent(context, UserDelActivity.class);
            intent.putExtra("USER_ID", data.getUserId());
            startActivity(intent);
        });
        // Unlike the follow toggle, this action reloads from the first page only after the server
        // confirms. It also posts MessageWrap 4 so that other subscribers can react.
        adapter.setiTuichuClickListener((data, b) -> {
            api.backFocus(
                    data.getUserId()+"",
                    new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String o) {
                            ToastUtil.showShort(context,"取消关注成功");
                            EventBus.getDefault().post(MessageWrap.getInstance(4));
                            page = 1;
                            pageId = 0;
                            listBeans.clear();
                            adapter.notifyDataSetChanged();
                            bindData();
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            super.onRequestError(code, msg);
                        }
                    }

            );
        });
    }

    /**
     * Runs 1.5 s after the load-more gesture. The next request's pageId comes from the last loaded
     * row: if the last row carries pageId 57, bindData sends 57. finishLoadMore is called as soon
     * as the request is sent, not when it answers.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        mRefreshLayout.getLayout().postDelayed(() -> {
            // The views may have been unbound during the delay, which leaves this field null.
            if (mRefreshLayout == null) return;
            if(isHasNext) {
                page++;
                pageId = listBeans.get(listBeans.size() - 1).getPageId();
                bindData();
                mRefreshLayout.finishLoadMore();
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }, 1500);
    }

    /**
     * Runs 1.5 s after the pull gesture. It resets paging to the first page and empties the list,
     * so the adapter shows nothing until the reload answers, then requests page one.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout == null) return;
            page = 1;
            pageId = 0;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData();
            mRefreshLayout.finishRefresh();
        }, 1500);
    }

    /**
     * Delivered on the main thread. Message 1 triggers the same full reload as refresh, without
     * the delay. The 4 this fragment posts after unfollowing does not match, so it does not
     * trigger a second reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap msg) {
        if (msg.message == 1) {
            page = 1;
            pageId = 0;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData();
        }
    }
    /**
     * Fetches one page for the current pageId and merges it into listBeans according to page. A
     * non-empty response hides the overlay and either replaces the list or appends to it. An empty
     * or null response stops further loading and, on the first page, shows the empty state.
     */
    final void bindData() {
        api.getUserGuanzhusList(pageId, "", new IBaseRequestImp<FriendBean>() {
            @Override
            public void onRequestSuccess(FriendBean data) {
                if(data!=null&&data.getList().size()>0){
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.isHasNext();
                    List<FriendBean.ListData> friendBeans = data.getList();
                    if(page == 1){
                        listBeans = friendBeans;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                    }else{
                        listBeans.addAll(friendBeans);
                        adapter.notifyDataSetChanged();
                    }
                    // Counts the rows loaded so far, not a server total: after two pages of 20
                    // rows each it reads 您有40关注.
                    tv_info_num.setText("您有"+listBeans.size()+"关注");
                }else{
                    isHasNext = false;
                    if(page == 1) {
                        tv_info_num.setText("暂无关注");
                        base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onRequestError(int code, String msg) {
                // Errors on later pages leave the list and overlay unchanged; only a failing first
                // page shows the empty state.
                super.onRequestError(code, msg);
                if(page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The clear icon empties the filter results and the search text, then shows the full list
     * again from the top.
     */
    @OnClick({R.id.iv_nav_back,R.id.iv_clear})
    protected void setOnclick(View view) {
        switch (view.getId()){
            case R.id.iv_clear:
                searchBeans.clear();
                et_content.setText("");
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                //刷新数据
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
