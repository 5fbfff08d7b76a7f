/*
 * Shows the help list. onBaseCreate attaches a vertical list adapter and wires item taps to open
 * WebActivity with the item's value as CONTENT. It then requests the help entries and appends them
 * to the adapter. initTitle sets the title text, and the back icon, bound by
 * SystemHelpActivity_ViewBinding to onViewClicked, closes the screen.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.SystemHelpNewAdapter;
import com.seltazo.danque.beans.Help;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统帮助列表
 */
public class SystemHelpActivity extends BaseActivity {

    TextView tv_nav_title;
    FontLayout layout_title;
    private SystemHelpNewAdapter adapter;
    RecyclerView recycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_system;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        adapter = new SystemHelpNewAdapter(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // Each tap passes the item's value to WebActivity under CONTENT; the position is not used.
        adapter.setiClickListener((item, pos) -> {
            Intent it = new Intent(this, WebActivity.class);
            it.putExtra("CONTENT", item.getItemValue());
            startActivity(it);
        });
        loadDatas();
    }

    private List<String> itemData = new ArrayList<>();

    private View headerView;

    private void loadDatas() {
        // Requests the help entries once at creation and hands the result to the adapter.
        api.mineHelpListNew(new IBaseRequestImp<List<Help>>() {
            @Override
            public void onRequestSuccess(List<Help> helps) {
                adapter.addAll(helps);
            }

            @Override
            public void onRequestError(int code, String message) {
                // Errors get only the base class's default handling, and the list is left as it
                // was.
                super.onRequestError(code, message);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title text is set after the base title setup has run.
        tv_nav_title.setText("系统帮助");
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    /**
     * Closes the screen; called from the back icon's click.
     */
    public void onViewClicked() {
        finish();
    }
}
