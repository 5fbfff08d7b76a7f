/*
 * Shows a paged list of friends fetched with Api.sessionPage. Paging, refresh and EventBus reloads
 * share the page/pageId cursor, listBeans and isHasNext. Tapping a row calls doIMSendMsg and then
 * opens a one-to-one chat. Text typed in et_content filters the already loaded rows by nickname on
 * the device, and iv_clear resets the filter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ChatActivity;
import com.seltazo.danque.adapters.FriendAdapter;
import com.seltazo.danque.beans.FriendBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.MessageWrap;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment {

    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RoundCornerTextView tv_search;
    EditText et_content;
    TextView tv_info_num;

    FriendAdapter adapter;
    private int page  = 1;
    private int pageId = 0;
    List<FriendBean.ListData> listBeans = new ArrayList<>();
    /**
     * Holds the rows matching the current search text. It is rebuilt on each text change and is
     * only shown when non-empty.
     */
    List<FriendBean.ListData> searchBeans = new ArrayList<>();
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // The panel is shown until a page with rows arrives, and tapping it starts a refresh.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener((v) -> mRefreshLayout.autoRefresh());
        intiOnclick();
        bindData();
    }

    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created before bindData, whose callback uses it.
        adapter = new FriendAdapter(context,  R.layout.item_yaoqing_my, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        adapter.setiClickListener((data, i) -> {
            // The chat screen opens only after doIMSendMsg succeeds. It opens a one-to-one (C2C)
            // conversation whose id is the friend's IM id (the phone, as at IM login).
            api.doIMSendMsg(String.valueOf(data.getUserId()), new IBaseRequestImp<String>(){
                public void onRequestSuccess(String s) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(data.getPhone());
                    chatInfo.setChatName(data.getNickName());
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("CHAT_INFO", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        });
        adapter.setiTuichuClickListener((data, i) -> {
        });
        initClick();
    }
    /**
     * Filtering works only on rows already in listBeans; typing sends no request.
     */
    private void initClick(){
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                searchMsg = et_content.getText().toString();
                // Empty or whitespace-only text shows the full loaded list again.
                if(TextUtils.isEmpty(searchMsg.trim())){
                    adapter.setNewData(listBeans);
                    recyclerView.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                }else {
                    if(listBeans!=null && listBeans.size()>0){
                        searchBeans = new ArrayList<>();
                        for(FriendBean.ListData listBean : listBeans){
                            // A case-sensitive substring match: searching "an" keeps "Dan" but not
                            // "Annie".
                            if(listBean.getNickName().contains(searchMsg)){
                                searchBeans.add(listBean);
                            }
                        }
                        // With no matches the adapter keeps its previous rows, either the last
                        // filtered set or the full list.
                        if(searchBeans.size()>0){
                            adapter.setNewData(searchBeans);
                            recyclerView.scrollToPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void loadMore(RefreshLayout layout) {
        mRefreshLayout.getLayout().postDelayed(() -> {

            if(mRefreshLayout!=null){
                if (isHasNext) {
                    page ++;
                    // The cursor always comes from listBeans, not searchBeans, so load-more
                    // continues the full list even while a filter is shown.
                    pageId = listBeans.get(listBeans.size()-1).getPageId();
                    bindData();
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, 1500);
    }

    private void refresh(RefreshLayout layout) {
        // Resets the cursor and clears the rows, then reloads. The spinner is stopped right after
        // the request is sent, not when it answers.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        // Message 1 reloads from the first page on the main thread; other values are ignored.
        if(messageWrap.message == 1){
            page = 1;
            pageId = 0;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData();
        }
    }

    /**
     * Set from getHasNext on a response with rows, and to false on an empty one. Read by loadMore.
     */
    private boolean isHasNext;

    /**
     * 加载数据
     */
    private void bindData() {
        // Uses the same replace-or-append rule as the fans list. The no-friends counter text is
        // set only when the first page is empty, so an empty later page leaves the counter
        // unchanged.
        api.sessionPage(pageId,"", new IBaseRequestImp<FriendBean>() {
            @Override
            public void onRequestSuccess(FriendBean data) {
                if (data != null && data.getList().size() > 0) {
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.getHasNext();
                    List<FriendBean.ListData> list = data.getList();
                    if (page == 1) {
                        // The new rows are shown unfiltered even if the search box still holds
                        // text, until the text next changes.
                        listBeans = list;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                    } else {
                        listBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    tv_info_num.setText("您有"+listBeans.size()+"好友");
                } else {
                    isHasNext = false;
                    if (page == 1) {
                        tv_info_num.setText("暂无好友");
                        base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onRequestError(int errorCode, String msg) {
                super.onRequestError(errorCode, msg);
                // Only an error on page 1 shows the empty-state panel; rows already loaded stay.
                if (page == 1) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    protected void setOnclick(View v) {
        // Only iv_clear is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.iv_clear:
                searchBeans.clear();
                // Clearing the text also fires onTextChanged, which restores the full list; the
                // lines after it do the same directly.
                et_content.setText("");
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * The last text read from et_content by the watcher.
     */
    private String searchMsg;
    int type;
    public void setType(int type) {
        this.type = type;
    }
    int question_id = 0;
}
