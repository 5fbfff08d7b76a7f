/*
 * Lists nearby hospitals returned by a search built from the JSONSTR extra, and opens the detail
 * screen for a tapped entry, passing on the LAT and LONG it received. onBaseCreate sets up the
 * refresh list and adapter, wires refresh and load-more to requestData, and makes one request.
 * Each response replaces the adapter's whole content, and an error empties it. In both cases the
 * refresh spinner is dismissed and disableNoMore is called.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HospitalNewAdapter;
import com.seltazo.danque.beans.HospitalBean;
import com.seltazo.danque.net.Api;

import java.util.List;

public class HospitalsActivity extends BaseActivity {

    TextView tvNavTitle;
    ImageView ivNavBack;
    FontLayout layoutTitle;
    RefreshRecyclerView refreshLayout;

    private HospitalNewAdapter adapter;
    private String lat;
    private String longi;
    /**
     * Search parameters as a JSON string from the intent, passed unchanged with every request.
     */
    private String jsonStr;
    private int page = 1;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        lat = getIntent().getStringExtra("LAT");
        longi = getIntent().getStringExtra("LONG");
        jsonStr = getIntent().getStringExtra("JSONSTR");
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        // Over-scroll glow is turned off and the item animator removed, so replacing the whole
        // list does not animate every row.
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.getRecyclerView().setItemAnimator(null);
        adapter = new HospitalNewAdapter(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setRefreshAction(() -> {
            page = 1;
            requestData();
        });
        // Load-more raises page and requests again; the callback clears before adding, so the
        // result replaces the list instead of extending it.
        refreshLayout.setLoadMoreAction(() -> {
            page++;
            requestData();
        });

        adapter.setiClickListener(new IClickListener<HospitalBean>() {
            @Override
            public void onClick(HospitalBean hospitalBean, int pos) {
                Intent intent = new Intent(HospitalsActivity.this, HospitalDetailActivity.class);
                intent.putExtra("LAT", lat);
                intent.putExtra("LONG", longi);
                // The detail screen needs LAT and LONG for its distance request, so they are
                // passed on together with the hospital id.
                intent.putExtra("ID", hospitalBean.getId());
                startActivity(intent);
            }
        });

        requestData();
    }

    private void requestData() {
        api.searchHospitalList(jsonStr, new IBaseRequestImp<List<HospitalBean>>() {
            @Override
            public void onRequestSuccess(List<HospitalBean> hospitalBea) {
                adapter.clear();
                adapter.addAll(hospitalBea);
                refreshLayout.dismissSwipeRefresh();
                refreshLayout.disableNoMore();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                adapter.clear();
                refreshLayout.dismissSwipeRefresh();
                refreshLayout.disableNoMore();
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
        tvNavTitle.setText("附近医院");
        // The back button is wired here and not through the view binding, which only looks the
        // view up.
        ivNavBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital;
    }
}
