/*
 * Shows a grid of health food categories: it requests grid data through Api, shows the response's
 * time and year, and fills a GridView from its effect list. Tapping a grid item opens
 * HealthFoodListActivity with that item's id and title. The "ID" extra is not sent with the
 * request; it is passed on to HealthDetailActivity when layout_title_grid is clicked. Views and
 * the back and layout_title_grid clicks are wired by HealthFoodGridActivity_ViewBinding.
 */
package com.seltazo.danque.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.HealthFoodGridAdapter;
import com.seltazo.danque.beans.FoundHealthGridlBean;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

public class HealthFoodGridActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivNavRight;
    FontLayout layout_title;
    FontLayout layout_font;
    GridView gridView;
    TextView tv_year;
    TextView tv_time;


    private HealthFoodGridAdapter adapter;
    private FoundHealthGridlBean mFoundHealthGridlBean;
    private List<FoundHealthGridlBean.ListBean> listBeanList = new ArrayList<>();

    private int id;
    private int page = 1;
    private boolean isHasNext;
    private Context mContext;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mContext = this;
        // 0 if the extra is absent; it is used only when layout_title_grid is clicked.
        id = getIntent().getIntExtra("ID", 0);
        getHttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_grid_food;
    }


    public void getHttp() {
        api.getFoundHealthGrid(
                new IBaseRequestImp<FoundHealthGridlBean>() {

                    @Override
                    public void onRequestSuccess(final FoundHealthGridlBean entry) {
                        // Null text views mean the binding has been released, so the response is
                        // dropped.
                        if (tv_time == null || tv_year == null) {
                            return;
                        }
                        // A null or empty effect list leaves the whole screen unchanged, including
                        // time and year.
                        if (entry.getEffectListVo() != null && entry.getEffectListVo().size() > 0) {
                            mFoundHealthGridlBean = entry;
                            tv_time.setText(entry.getTime());
                            tv_year.setText(entry.getYear());
                            // The adapter is built only when none exists, so it keeps the list it
                            // was first given.
                            if (adapter == null) {
                                adapter = new HealthFoodGridAdapter(HealthFoodGridActivity.this, entry.getEffectListVo());
                            }
                            if (gridView != null) {
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                        // position indexes the list the adapter was built from, so
                                        // item 0 in the grid opens the first entry's id and title.
                                        FoundHealthGridlBean.ListBean bean = entry.getEffectListVo().get(position);
                                        Intent intent = new Intent(HealthFoodGridActivity.this, HealthFoodListActivity.class);
                                        intent.putExtra("ID", bean.getId());
                                        intent.putExtra("TITLE", bean.getClassTitle());
                                        startActivity(intent);
                                    }
                                });
                                // The item listener is set before the adapter; both are skipped if
                                // gridView is null.
                                gridView.setAdapter(adapter);
                            }

                        }
                    }

                });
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
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvTitle.setText("健康菜谱");
    }


    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The activity's own id is passed on unchanged under the same "ID" key.
            case R.id.layout_title_grid:
                Intent intent = new Intent(HealthFoodGridActivity.this, HealthDetailActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }


}
