/*
 * Shows a review screen whose only behaviour is its title bar: initTitle sets the title text, and
 * tapping the back arrow finishes the Activity. onBaseCreate does no work, so everything else
 * shown comes from the activity_checking layout.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;

public class CheckingActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;

    @Override
    public Api onApiCreate() {
        return new Api(CheckingActivity.this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checking;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("审核");
    }

    /**
     * Reached through the debounced listener that the binding class puts on the back arrow.
     */
    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }
}
