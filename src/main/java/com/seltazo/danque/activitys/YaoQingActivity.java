/*
 * Shows the list of users for the question id passed in the "QUESTION_ID" extra (0 when absent),
 * lets the user filter it by nickname and send an invite per user. onBaseCreate registers with
 * EventBus, wires the refresh layout, builds the adapter in intiOnclick and then calls bindData,
 * which fetches the list through api.getYaoQingList. listBeans holds the full fetched list and
 * searchBeans the current filter matches; the adapter is switched between the two depending on
 * searchMsg. A pull-to-refresh, a tap on the status layer or a MessageWrap event with message 1
 * clears the list and fetches it again.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.YaoQingAdapter;
import com.seltazo.danque.beans.YaoQBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.MessageWrap;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YaoQingActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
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
    /**
     * Reset to 1 before every reload; bindData replaces the list when it is 1 and appends to it
     * otherwise.
     */
    private int page = 1;

    YaoQingAdapter adapter;
    /**
     * Full result of the last fetch and the adapter's data whenever no filter is active; it is
     * reassigned to the response list in bindData, so other code must read the field rather than
     * keep its own reference.
     */
    List<YaoQBean> listBeans = new ArrayList<>();
    /**
     * Reused for each filter pass; it holds the same YaoQBean objects taken from listBeans, not
     * copies.
     */
    List<YaoQBean> searchBeans = new ArrayList<>();
    /**
     * Sent as a string in both the list request and the invite request.
     */
    int question_id = 0;
    private boolean isHasNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yaoqing_my;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        question_id = getIntent().getIntExtra("QUESTION_ID",0);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // The status layer stays visible until the first non-empty response hides it; tapping it
        // calls autoRefresh, which ends up in refresh().
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        // The adapter must exist before bindData runs, because the response callback calls
        // adapter.setNewData.
        intiOnclick();
        bindData();

    }
    private void intiOnclick(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YaoQingAdapter(this, R.layout.item_yaoqing_my,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);

        //邀请
        adapter.setiClickListener((bean, pos) -> {

            // On success every row for that user id is marked invited, so duplicate rows of one
            // user all change together.
            api.getYaoQing(""+question_id, ""+bean.getUserId(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String listBeans) {
                    // Every entry with the same user id is marked invited locally once the request
                    // succeeds.
                    for (YaoQBean yaoQBean : YaoQingActivity.this.listBeans) {
                        if (yaoQBean.getUserId()==bean.getUserId()){
                            yaoQBean.setIsInvite(1);
                        }
                    }
                    // The adapter is reset to the full listBeans only when no filter is active.
                    if (searchMsg == null || TextUtils.isEmpty(searchMsg.trim())) {
                        adapter.setNewData(YaoQingActivity.this.listBeans);
                    }
                    // While a filter is active the adapter keeps showing searchBeans, but those
                    // are the same objects just marked in listBeans, so this notify still shows
                    // the new invite state.
                    recyclerView.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                }
            });
        });

        //用户详情
        adapter.setiTuichuClickListener((bean, pos) -> {
            // Opens the user's detail screen with the id in the "USER_ID" extra.
            Intent intent = new Intent(this, UserDelActivity.class);
            intent.putExtra("USER_ID", bean.getUserId());
            startActivity(intent);
        });
        initClick();
    }

    private void initClick() {

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a plain case-sensitive substring test on the nickname: "li" matches
                // "Alice", but "al" does not.
                searchMsg = et_content.getText().toString();
                // Text made only of spaces counts as empty and brings back the full list.
                if (TextUtils.isEmpty(searchMsg.trim())) {//为空
                    adapter.setNewData(listBeans);
                    recyclerView.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                } else {//不为空
                    // With nothing fetched yet, typing changes nothing on screen.
                    if (listBeans!=null&&listBeans.size()>0){
                        searchBeans.clear();
                        for (YaoQBean bean : listBeans) {
                            if (bean.getNickName().contains(searchMsg)){
                                searchBeans.add(bean);
                            }
                        }
                        // When no nickname matches, the adapter is not updated and keeps showing
                        // its previous rows.
                        if (searchBeans.size()>0){
                            adapter.setNewData(searchBeans);
                            recyclerView.scrollToPosition(0);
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

    /**
     * Load-more never requests another page: after 1500 ms it only tells the footer there is no
     * more data.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        // The null check inside the delayed task covers the case where unbind has cleared
        // mRefreshLayout before the 1500 ms pass.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }, 1500);
    }

    private void refresh(RefreshLayout refreshLayout) {

        if (mRefreshLayout == null) {
            return;
        }
        // After 1500 ms the page is reset and the list emptied, then notified so the view does not
        // show stale rows, and a new fetch starts; finishRefresh is called right away without
        // waiting for the response.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                bindData();
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }
    /**
     * Delivered on the main thread; message 1 triggers the same reset and reload as refresh,
     * without the delay, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap wrap) {
        if ( wrap.message == 1) {
            page = 1;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData();
        }
    }

    /**
     * Null until the first text change, which is why the invite callback checks for null before
     * trimming.
     */
    private String searchMsg;
    private void bindData() {
        api.getYaoQingList(""+question_id, new IBaseRequestImp<List<YaoQBean>>() {
            @Override
            public void onRequestSuccess(List<YaoQBean> bean) {
                // A non-empty response hides the status layer; an empty one shows the no-data
                // state only on page 1, and on later pages leaves the list as it is.
                if(bean != null && bean.size() > 0) {
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    if (page==1){
                        // The response list becomes the field itself, so later clears, filters and
                        // invite updates work on this list object.
                        listBeans = bean;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);
                    }else {
                        listBeans.addAll(bean);
                        adapter.notifyDataSetChanged();
                    }

                }else {
                    if (page==1){
                        base_img.setImageDrawable(ContextCompat.getDrawable(YaoQingActivity.this, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }

                }
            }
            @Override
            public void onRequestError(int errorCode, String msg) {
                super.onRequestError(errorCode, msg);
                // Any request error shows the same no-data state as an empty first page, whatever
                // the page.
                base_img.setImageDrawable(ContextCompat.getDrawable(YaoQingActivity.this, R.mipmap.empty));
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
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
        tvNavTitle.setVisibility(View.GONE);
    }

    /**
     * Reached through the click listeners set by the view binding for the back and clear buttons.
     */
    protected void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_clear:
                searchBeans.clear();
                // Emptying the text fires onTextChanged, which already restores listBeans; the
                // lines after it repeat that reset, so the full list shows even if the watcher has
                // not yet run.
                et_content.setText("");
                adapter.setNewData(listBeans);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
