/*
 * Shows one recipe: it reads "ID" and "CLASS_NAME" from the launching intent, requests the recipe
 * with that id through Api, and fills four text views from the response. The title text comes from
 * the intent, not the response. Views and clicks are wired by
 * HealthDetailItemActivity_ViewBinding, which calls onViewClicked. recommenCookingInfo stays null
 * until the first successful response, and onViewClicked uses it to ignore early clicks.
 */
package com.seltazo.danque.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.RecommenCookingInfo;
import com.seltazo.danque.net.Api;

public class HealthDetailItemActivity extends BaseActivity {

    FontLayout layout_title;
    TextView tvTitle;
    ImageView ivNavRight;
    TextView tv_food_title;
    TextView tv_ingredients;
    TextView tv_accessories;
    TextView tv_practice;
    TextView tv_efficacyDescription;


    private RecommenCookingInfo recommenCookingInfo;
    private boolean isHasNext;
    private Context mContext;
    private int id = 0;
    private String food_name;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mContext = this;
        // A missing extra gives 0, and that 0 is still sent with the request.
        id = getIntent().getIntExtra("ID", 0);
        food_name = getIntent().getStringExtra("CLASS_NAME");

        init();
        getHttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_item_detail;
    }

    public void init() {
        // The right icon is made visible with the share image; its taps go to onViewClicked.
        ivNavRight.setVisibility(View.VISIBLE);
        ivNavRight.setImageResource(R.mipmap.fenxiang);
    }


    public void getHttp() {
        api.getRecommentCookingInfo(
                id,
                new IBaseRequestImp<RecommenCookingInfo>() {
                    @Override
                    public void onRequestSuccess(RecommenCookingInfo entry) {
                        // The response can arrive after the binding's unbind has nulled the view
                        // fields; returning here avoids writing to released views.
                        if (tv_food_title == null) {
                            return;
                        }
                        // Storing the entry is what lets onViewClicked act on clicks other than
                        // back.
                        recommenCookingInfo = entry;
                        tv_food_title.setText(food_name);
                        // A null or empty field leaves whatever text the view already has rather
                        // than blanking it; each of the four fields is checked separately.
                        if (!TextUtils.isEmpty(entry.getIngredients())) {
                            tv_ingredients.setText(entry.getIngredients());
                        }
                        if (!TextUtils.isEmpty(entry.getAccessories())) {
                            tv_accessories.setText(entry.getAccessories());
                        }
                        if (!TextUtils.isEmpty(entry.getPractice())) {
                            tv_practice.setText(entry.getPractice());
                        }
                        if (!TextUtils.isEmpty(entry.getEfficacyDescription())) {
                            tv_efficacyDescription.setText(entry.getEfficacyDescription());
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
        tvTitle.setText("烹饪方法");
    }


    public void onViewClicked(View view) {
        // Until the first response arrives, every click except back is ignored.
        if (recommenCookingInfo == null && view.getId() != R.id.iv_nav_back) {
            return;
        }
        // Only the back icon has a case, so any other id, such as the right icon, passes through
        // with no effect.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }


}
