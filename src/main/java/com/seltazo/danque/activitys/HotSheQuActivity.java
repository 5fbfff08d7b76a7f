/*
 * Shows a paged, pull-to-refresh list of hot communities with join, leave and open-detail actions.
 * It reuses the hot-post layout and the same page-counter scheme, where page 1 replaces the list
 * and later pages append. Join reloads the whole list, while leave edits the tapped item in place.
 * A local receiver for ACTION_SHEQU_REFRASH applies join-state changes made on other screens,
 * matching items by id.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HotShequAdapter;
import com.seltazo.danque.beans.SheQuBean;
import com.seltazo.danque.net.Api;

import java.util.List;

/**
 * 热门社区
 */

public class HotSheQuActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.refreshLayout)
    RefreshRecyclerView refreshLayout;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    private int page = 1;
    private HotShequAdapter adapter;

    @Override
    public int getLayoutId() {
        // Shares the hot-post layout, so the same view ids are bound.
        return R.layout.activity_dongtai_hot;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.getRecyclerView().setItemAnimator(null);
        adapter = new HotShequAdapter(this);
        refreshLayout.setAdapter(adapter);

        refreshLayout.setRefreshAction(() -> {
            page = 1;
            loadDatas();
        });

        // As with refresh, page changes before loadDatas runs. A failed later page disables
        // load-more and does not roll the counter back.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            loadDatas();
        });

        //加群
        adapter.setiJionClickListener(new IClickListener<SheQuBean>() {
            @Override
            public void onClick(SheQuBean data, int positon) {
                api.shequJoin(data.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String string) {
                        ToastUtil.showShort(HotSheQuActivity.this, "操作成功");
                        // Reloads from page 1, so the list is replaced.
                        page = 1;
                        loadDatas();
                    }
                });
            }
        });

        //退群
        adapter.setiTuiClickListener(new IClickListener<SheQuBean>() {
            @Override
            public void onClick(SheQuBean data, int position) {
                api.shequTui(data.getId(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String string) {
                        // The local is_add changes and focus_num drops by one, as in the
                        // broadcast path in onReceive.
                        data.setIs_add("0");
                        // focus_num must parse as an integer, since Integer.valueOf throws
                        // otherwise; for example, "12" becomes "11".
                        data.setFocus_num(String.valueOf(Integer.valueOf(data.getFocus_num()) - 1));
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });

        //进入详情页
        adapter.setiClickListener(new IClickListener<SheQuBean>() {
            @Override
            public void onClick(SheQuBean data, int position) {
                Intent intent = new Intent(HotSheQuActivity.this, SheQuDetailActivity.class);
                // The detail screen receives the id as a String extra.
                intent.putExtra("ID", String.valueOf(data.getId()));
                startActivity(intent);
            }
        });

        loadDatas();

        // Registered after the first load is requested. Broadcasts are handled in onReceive below.
        registeReceiver("ACTION_SHEQU_REFRASH");

    }

    private void loadDatas() {
        // Pages of 10 items. A null or shorter page turns off load-more, a page-1 reply clears the
        // list first, and errors mirror the hot-post screen.
        api.hotSheQuList(page, 10, new IBaseRequestImp<List<SheQuBean>>() {
            @Override
            public void onRequestSuccess(List<SheQuBean> list) {
                if (page == 1) {
                    adapter.clear();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                    }
                }
                if (list == null || list.size() < 10) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                if (page == 1) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.disableNoMore();
                }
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
        tvNavTitle.setText("热门社区");
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_SHEQU_REFRASH".equals(action)) {
            // Each broadcast must carry an ID, because id.equals is called on it. Every bean with
            // that id gets is_add set to CODE, and only CODE "0" lowers focus_num by one; any
            // other code leaves the count unchanged.
            String id = intent.getStringExtra("ID");
            String code = intent.getStringExtra("CODE");
            List<SheQuBean> list = adapter.getData();
            for (SheQuBean bean : list) {
                if (id.equals(bean.getId())) {
                    bean.setIs_add(code);
                    if ("0".equals(code)) {
                        bean.setFocus_num(String.valueOf(Integer.valueOf(bean.getFocus_num()) - 1));
                    }
                }
            }
            // The whole list is redrawn because the positions of the matched beans are not
            // tracked.
            adapter.notifyDataSetChanged();
        }
    }
}
