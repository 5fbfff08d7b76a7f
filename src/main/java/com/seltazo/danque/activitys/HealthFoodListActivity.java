/*
 * Shows a paged list of items for the category id passed in the intent, and opens a detail screen
 * when one is tapped. onBaseCreate reads the extras, sets up the refresh layout, status panel and
 * adapter in init, then loads page 1 through getHttp. Pull-to-refresh resets page to 1, and
 * load-more raises it while isHasNext holds; both go through getHttp, whose callback either
 * replaces the list on page 1 or appends to it. The refresh and load-more spinners close on a 300
 * ms timer, not when the response arrives.
 */
package com.seltazo.danque.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HealthFoodListAdapter;
import com.seltazo.danque.beans.FoundHealthListlBean;
import com.seltazo.danque.beans.RecommentInfo;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class HealthFoodListActivity extends BaseActivity {
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;
    FontLayout layout_title;
    TextView tvTitle;
    ImageView ivNavRight;
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;

    private Context mContext;
    private HealthFoodListAdapter adapter;
    /**
     * Category id from the ID extra, or 0 when the extra is missing; it is sent unchanged with
     * every page request.
     */
    private int id;
    private List<FoundHealthListlBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Page number starting at 1, shared by refresh, loadMore and the getHttp callback, which
     * checks it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Copied from the last non-empty response; an empty response leaves it unchanged.
     */
    private boolean isHasNext;
    private String title;
    private RecommentInfo recommentInfo;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mContext = this;
        id = getIntent().getIntExtra("ID", 0);
        title = getIntent().getStringExtra("TITLE");
        // init must run before the first request, because the response callback writes into the
        // adapter that init creates.
        init();
        getHttp();
    }

    public void init() {
        adapter = new HealthFoodListAdapter(mContext);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh reloads page 1; load-more asks for the next page while there is one.
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // The status panel starts visible and stays up until a non-empty page arrives; tapping it
        // calls autoRefresh, which reaches refresh and reloads page 1.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setiClickListener(new IClickListener<FoundHealthListlBean.ListBean>() {
            @Override
            public void onClick(FoundHealthListlBean.ListBean listBean, int position) {
                Intent intent = new Intent(HealthFoodListActivity.this, HealthDetailItemActivity.class);
                // The detail screen receives the tapped item's id, with its title sent as
                // CLASS_NAME.
                intent.putExtra("ID", listBean.getId());
                intent.putExtra("CLASS_NAME", listBean.getTitle());
                startActivity(intent);
            }
        });
    }


    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null)
            return;
        page = 1;
        getHttp();
        // The spinner closes after 300 ms whether or not the response has arrived; the null check
        // skips it if the views were unbound in the meantime.
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }

        }, 300);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null)
            return;
        // isHasNext is read once here, so the delayed callback uses the value from the moment of
        // the pull and not one a fast response may have written. Example: with isHasNext true on
        // page 2, page becomes 3 and the footer is finished normally.
        final boolean more = isHasNext;
        if (more) {
            page++;
            getHttp();
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout != null) {
                // Without a next page the footer stops offering further pages.
                if (more) mRefreshLayout.finishLoadMore();
                else mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }, 300);
    }

    public void getHttp() {
        api.getFoundHealthList(id, page, new IBaseRequestImp<FoundHealthListlBean>() {
            @Override
            public void onRequestSuccess(FoundHealthListlBean foundHealthListlBean) {
                // The view fields are null after unbinding, so a response that lands after the
                // screen is gone is dropped here.
                if(mBaseStatus==null) return;
                if (foundHealthListlBean != null && foundHealthListlBean.getList().size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = foundHealthListlBean.isHasNext();
                    List<FoundHealthListlBean.ListBean> list = foundHealthListlBean.getList();
                    if (page == 1) {
                        // On the first page the field takes over the response's own list object
                        // and the adapter starts over with it.
                        listBeanList = list;
                        adapter.clear();
                        adapter.addAll(listBeanList);
                    } else {
                        listBeanList.addAll(list);
                        adapter.addAll(list);
                    }
                } else {
                    // An empty first page shows the status panel with a no-data message; an empty
                    // later page only tells the adapter there is nothing more.
                    if (page == 1) {
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        adapter.showNoMore();
                    }
                }
            }
        });
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // A missing or empty TITLE extra leaves whatever title super.initTitle set.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
    }

    /**
     * The view binding wires this to the back button; other ids fall through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_list_food;
    }
}
