/*
 * Shows the users that the USER_ID user follows, using the same FansAdapter and layout as the fans
 * screen, with pull-to-refresh and delayed load-more. onBaseCreate sets up the refresh layout,
 * overlay and adapter, then loads the first page. refresh, a MessageWrap event with message 1, and
 * a successful backFocus call each reset page to 1 and call bindData, which replaces the list on
 * page 1 and appends after that. The load-more cursor is the getUserFollowId() of the last row,
 * while a first-page request sends cursor 0. Tapping a row opens UserDelActivity, one button
 * switches follow state, and another calls backFocus and then reloads.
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
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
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

public class TheyGuanZhuActivity extends BaseActivity {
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
     * bindData only checks whether this equals 1, to choose between replacing the list and
     * appending to it.
     */
    int page = 1;
    /**
     * An empty response sets this to false, so the next load-more ends with the no-more-data
     * footer instead of requesting again.
     */
    private boolean isHasNext;
    FansAdapter adapter;
    List<FansBean.ListData> listBeans = new ArrayList<>();
    /**
     * Nothing in this class reassigns this field, so every first-page request sends cursor 0.
     */
    private int pageId = 0;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view -> {
            mRefreshLayout.autoRefresh();
        });
        intiOnclick();
        bindData(pageId+"");

    }

    private void intiOnclick() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this, R.layout.item_fans_my, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.addData(listBeans);
        adapter.setiGanzhuClickListener((data, position) -> {
            // Any isFollow value other than 1 counts as not followed, so the tap follows the user;
            // a value of 1 unfollows.
            if (data.getIsFollow() != 1) {
                api.followFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data1) {
                        // Both branches pass -1 as the second broadcast argument, and the last
                        // argument matches the new follow flag.
                        BaseUtils.sendBroadCastGuanzhu(TheyGuanZhuActivity.this,-1,data.getUserId(),1);
                        data.setIsFollow(1);
                        // The "update" payload lets RecyclerView rebind only this row as a partial
                        // change, after the server has confirmed.
                        adapter.notifyItemChanged(position,"update");
                    }
                });
            } else {

                api.cancleFollowFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data1) {
                        BaseUtils.sendBroadCastGuanzhu(TheyGuanZhuActivity.this,-1,data.getUserId(),0);
                        data.setIsFollow(0);
                        adapter.notifyItemChanged(position,"update");

                    }
                });
            }

        });
        adapter.setiClickListener((data, position) -> {
            Intent intent = new Intent(this, UserDelActivity.class);
            intent.putExtra("USER_ID", data.getUserId());
            startActivity(intent);
        });

        // On success this posts MessageWrap.getInstance(4) on the default bus, then reloads from
        // the first page rather than removing only the one row.
        adapter.setiTuichuClickListener((data ,position)->{
            api.backFocus(String.valueOf(data.getUserId()), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String data1) {
                    ToastUtil.showShort(TheyGuanZhuActivity.this, "取消关注成功");
                    EventBus.getDefault().post(MessageWrap.getInstance(4));
                    page = 1;
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    bindData(pageId+"");
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                }
            });
        });

    }

    private void loadMore(RefreshLayout refreshlayout) {
        // The work runs 1500 ms later, and the null check covers a runnable that fires after
        // unbind() has set the view fields to null.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                if (isHasNext) {
                    page++;
                    // For example, if the last row's getUserFollowId() is 8731, the string "8731"
                    // is sent as the cursor for the next page.
                    bindData(listBeans.get(listBeans.size() - 1).getUserFollowId()+"");
                    // This runs as soon as the request is sent, so the footer closes before the
                    // new rows arrive.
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
                // Unlike the fans screen, refresh does not touch pageId here; it is still 0, so
                // the first page is fetched.
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                bindData(pageId + "");
                mRefreshLayout.finishRefresh();
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onGetStickyEvent(MessageWrap message) {
        // ThreadMode.MAIN delivers the event on the main thread, so views are updated directly;
        // only message 1 triggers a reload.
        if (message.message == 1) {
            page = 1;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            bindData(pageId + "");
        }
    }





    final void bindData(String pageId) {
        int id = getIntent().getIntExtra("USER_ID",0);
        // The cursor string is parsed back to an int; callers only build it from ints, so the
        // parse gives back the same number. If the extra is missing, the user id defaults to 0.
        api.getUserGuanzhusList(id, Integer.parseInt(pageId), "", new IBaseRequestImp<FansBean>() {
            @Override
            public void onRequestSuccess(FansBean data) {
                if (data != null && data.getList().size() > 0) {
                    // The true value is immediately overwritten by the response's own flag, so the
                    // server's value decides.
                    isHasNext = true;
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = data.isHasNext();
                    List<FansBean.ListData> lists = data.getList();
                    if (page == 1) {
                        // On page 1 the response list itself becomes listBeans, so later appends
                        // go into the list object that was handed to setNewData.
                        listBeans = lists;
                        adapter.setNewData(listBeans);
                        recyclerView.scrollToPosition(0);

                    } else {
                        listBeans.addAll(lists);
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    isHasNext = false;
                    // Only on page 1 does an empty reply show the empty image and text; on later
                    // pages the list stays as it is.
                    if (page == 1) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(TheyGuanZhuActivity.this, R.mipmap.empty));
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
                    base_img.setImageDrawable(ContextCompat.getDrawable(TheyGuanZhuActivity.this, R.mipmap.empty));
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
        // The title text is set after super.initTitle(), so this text replaces whatever the base
        // class set.
        tvNavTitle.setText("TA的关注");

    }


    @OnClick({R.id.iv_nav_back})
    protected void setOnclick(View view) {
        // The only id handled is the back icon, which closes this screen.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }


}
