/*
 * Fills one result list from two kinds of query. search sends the typed text as {"content": key}
 * to queryHos. filter builds a SendSearchHospitalBean from values in the cityData and levelData
 * preferences and sends it to searchHospitalList. Both answers go to the single callback show,
 * which replaces the list, so the last answer to arrive is the one on screen. Tapping a row
 * returns that HospitalBean with RESULT_OK and closes the screen.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.OnItemClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.beans.HospitalBean;
import com.seltazo.danque.beans.LocationBean;
import com.seltazo.danque.beans.SendSearchHospitalBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CityChoosePopWindow;
import com.seltazo.danque.views.LevelChoosePopWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hospital search for FoundFragment: finds hospitals by name or address through queryHos, or by the
 * area and type filters (the map's own pop-ups) through searchHospitalList; the one tapped goes back
 * as the Serializable "hospitalBeanBundle".
 */
public class SearchHospitalActivity extends BaseActivity {
    private EditText etSearch;
    private CommonRecycleAdapter<HospitalBean> adapter;
    /**
     * Backing list of the adapter; only show changes it, and it always clears the list first.
     */
    private final List<HospitalBean> hospitals = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hospital;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("搜索医院");
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleAdapter<HospitalBean>(this, android.R.layout.simple_list_item_2, hospitals) {
            @Override
            public void convert(RecycleViewHolder holder, HospitalBean bean) {
                holder.setText(android.R.id.text1, bean.getName()).setText(android.R.id.text2, bean.getAddress());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<HospitalBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HospitalBean bean, int position) {
                // The tapped bean goes into a Bundle as a Serializable under hospitalBeanBundle,
                // and that Bundle is the result Intent's extras.
                Bundle bundle = new Bundle();
                bundle.putSerializable("hospitalBeanBundle", bean);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HospitalBean bean, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Any editor action starts a search, not only the search key, and returning true consumes
        // the event.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        findViewById(R.id.tv_area).setOnClickListener(v -> {
            CityChoosePopWindow pop = new CityChoosePopWindow(this, LocationBean.getInstance().getLocationName());
            // The chosen name is not used; filter reads its values from the cityData and levelData
            // preferences instead.
            pop.setOnPopItemClickListener(name -> filter());
            pop.showPopupWindow(v);
        });
        findViewById(R.id.tv_type).setOnClickListener(v -> {
            LevelChoosePopWindow pop = new LevelChoosePopWindow(this);
            pop.setOnPopItemClickListener(this::filter);
            pop.showPopupWindow(v);
        });
    }

    // Hospitals of the stored area and type filters around the map's point.
    private void filter() {
        // A missing preference reads as an empty string, so a filter never chosen is sent empty
        // rather than left out.
        SharedPreferences city = getSharedPreferences("cityData", MODE_PRIVATE), level = getSharedPreferences("levelData", MODE_PRIVATE);
        LocationBean at = LocationBean.getInstance();
        // The map point is passed from LocationBean as an array, longitude first and then
        // latitude.
        SendSearchHospitalBean bean = new SendSearchHospitalBean(city.getString("pid", ""), city.getString("cid", ""), city.getString("aid", ""),
                level.getString("lid", ""), level.getString("tid", ""), "", "", new String[]{at.getLongtitude(), at.getLatitude()});
        api.searchHospitalList(new Gson().toJson(bean), show);
    }

    private void search() {
        String key = etSearch.getText().toString().trim();
        // An empty or all-space query shows a toast and sends nothing.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showShort(this, "请输入医院名称");
            return;
        }
        api.queryHos(new Gson().toJson(Collections.singletonMap("content", key)), show);
    }

    /**
     * Shared by both queries; an empty answer clears the list and also shows a toast that nothing
     * was found.
     */
    private final IBaseRequestImp<List<HospitalBean>> show = new IBaseRequestImp<List<HospitalBean>>() {
        @Override
        public void onRequestSuccess(List<HospitalBean> list) {
            hospitals.clear();
            hospitals.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) ToastUtil.showShort(SearchHospitalActivity.this, "没有找到相关医院");
        }
    };
}
