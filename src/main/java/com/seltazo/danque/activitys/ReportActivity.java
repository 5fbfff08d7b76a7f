/*
 * Shows a screen where the user picks one or more report reasons from a three-column grid, types
 * an optional explanation with a live character counter, and submits the report. onBaseCreate sets
 * up the grid, the adapter and the listeners, then calls loadDatas, which fetches the reason list
 * once and stores it in list for the adapter to show. A click on an item flips the selected flag
 * on the matching entries in list and redraws the grid from it. On publish, the selected ids, the
 * explanation and two int extras from the starting intent go into a ReportParam, which Gson turns
 * into JSON and which is then sent; success clears the text and closes the screen.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.ReportAdapter;
import com.seltazo.danque.beans.ReportBean;
import com.seltazo.danque.beans.ReportParam;
import com.seltazo.danque.decorations.GridDividerItemDecoration;
import com.seltazo.danque.decorations.GridItemDecoration;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ReportActivity extends BaseActivity {
    /**
     * Only read, in the load error handler, where the value 1 chooses to clear the grid.
     */
    private int page = 1;
    private ReportAdapter adapter;
    /**
     * Holds the reasons together with their selection flags; a non-empty load result replaces it.
     * Item clicks and publish both read it, and since it starts empty, either one before the load
     * finishes iterates nothing.
     */
    private List<ReportBean> list = new ArrayList<>();
    /**
     * Reused buffer for the chosen reason ids; it is cleared before each submission so that
     * earlier presses leave no duplicates.
     */
    private List<Integer> listSelect = new ArrayList<>();

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.refreshLayout)
    RefreshRecyclerView refreshLayout;
    @BindView(R.id.tv_commit)
    RoundCornerTextView tv_commit;

    @Override
    public int getLayoutId() {
        return R.layout.acrivity_report;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Three columns stacked vertically (orientation 1 is the vertical constant).
        StaggeredGridLayoutManager mLayoutManager1 = new StaggeredGridLayoutManager(3, 1);
        refreshLayout.setLayoutManager(mLayoutManager1);
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no animator, the full clear-and-refill done on every selection toggle redraws
        // without item animations.
        refreshLayout.getRecyclerView().setItemAnimator(null);
        GridDividerItemDecoration itemDecoration4 = new GridDividerItemDecoration(this, CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 30.0F), CommonUtils.dp2px(this, 4.0F), false);
        itemDecoration4.setBottomUseDivHeight(false);
        itemDecoration4.setCalcHeight(false);
        GridItemDecoration feedItemDecoration = new GridItemDecoration.Builder(this)
                .setShowLastLine(false)
                .build();
        refreshLayout.getRecyclerView().addItemDecoration(feedItemDecoration);

        // Pull-to-refresh is off and the refresh and load-more actions are empty, because the
        // reasons come from a single request.
        refreshLayout.setRefreshAble(false);
        adapter = new ReportAdapter(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setRefreshAction(() -> {
        });
        refreshLayout.setLoadMoreAction(() -> {
        });

        // Toggle the selection of every entry with the clicked report id
        adapter.setiClickListener(new IClickListener<ReportBean>() {
            @Override
            public void onClick(ReportBean item, int position) {
                if (item == null) return;
                for (ReportBean o : list) {
                    if (o.getReportId() == item.getReportId()) {
                        o.setSelect(!o.isSelect());
                    }
                }
                // Refills the adapter from list rather than updating one item, so the grid shows
                // the flags just changed in list.
                adapter.clear();
                adapter.addAll(list);
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is the character count over 100, e.g. "hello" shows "5/100", and
                // empty text shows "0/100".
                if (TextUtils.isEmpty(editable.toString())) {
                    tvCount.setText("0/100");
                } else {
                    tvCount.setText(editable.toString().length() + "/100");
                }
            }
        });
        // Runs last, so the adapter and listeners exist before the response can arrive.
        loadDatas();
    }

    private void loadDatas() {
        api.reportAskList(new IBaseRequestImp<List<ReportBean>>() {
            @Override
            public void onRequestSuccess(List<ReportBean> result) {
                // A null or empty result leaves the grid empty and list unchanged. A non-empty one
                // becomes the new list and the grid scrolls to the top. In every case load-more
                // and refresh end up off and the no-more state is disabled.
                adapter.clear();
                if (result != null && result.size() > 0) {
                    list = result;
                    adapter.addAll(result);
                    refreshLayout.getRecyclerView().scrollToPosition(0);
                }
                if (result == null) {
                    refreshLayout.disableNoMore();
                }
                refreshLayout.dismissSwipeRefresh();
                refreshLayout.setLoadMoreAble(false);
                refreshLayout.setRefreshAble(false);
                refreshLayout.disableNoMore();
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                super.onRequestError(errorCode, msg);
                // Since page is 1 here, an error clears the grid and dismisses any refresh
                // spinner.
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
        tvNavTitle.setText("举报");
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_commit, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_publish:
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                }
                // Ids are collected in the order of list, one per selected entry.
                listSelect.clear();
                for (ReportBean entity : list) {
                    if (entity.isSelect()) {
                        listSelect.add(entity.getReportId());
                    }
                }
                // Both extras fall back to 0 when the starting intent lacks them.
                int infoId = getIntent().getIntExtra("REPORTINFOID", 0);
                int source = getIntent().getIntExtra("REPORTSOURCE", 0);
                ReportParam reportParam = new ReportParam();
                reportParam.setReportInfoId(infoId);
                reportParam.setReportSource(source);
                reportParam.setAdditionalExplanation(etContent.getText().toString());
                reportParam.setReportTitleIds(listSelect);
                Gson gson = new Gson();
                // Gson writes the ReportParam fields as the JSON body of the request.
                String json = gson.toJson(reportParam);
                // No error override is given, so a failed submit gets only the base callback's
                // handling, and the screen stays open.
                api.reportAsk(json, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String result) {
                        etContent.setText("");
                        ToastUtil.showShort(ReportActivity.this, "已提交举报信息");
                        finish();
                    }
                });
                break;
        }
    }
}
