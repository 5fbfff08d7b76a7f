/*
 * Shows the withdrawal screen. On create it asks the Api for the balance and a list of fixed
 * amounts, shows the balance and fills a horizontal list of amount choices. A null response, an
 * empty list or a failed request shows the shared empty-state layout instead. Tapping an amount
 * stores it in mAmount, and tapping the confirm area sends that amount through getWeiChatTrans; on
 * success the screen reloads with bindData. The right title text opens TixianHistoryActivity, and
 * the rule text opens WebUrlNewActivity with the rule URL from the last successful load.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.TixianAdapter;
import com.seltazo.danque.beans.TixianBean;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面
 */
public class TixianActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;//标题
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;//标题
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;//返回键
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.tixian_shuom)
    TextView tixian_shuom;
    @BindView(R.id.tixian_num)
    TextView tixian_num;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.layout_qiandao_count)
    LinearLayout layout_qiandao_count;

    /**
     * Created anew on every successful load; while it is still null, initRecycleview knows this is
     * the first load.
     */
    TixianAdapter qiandaoAdapter;
    /**
     * Replaced by the response list on each load, so item clicks read amounts from the list the
     * current adapter shows.
     */
    private List<TixianBean.ListBean> distanceBeanList = new ArrayList<>();
    /**
     * Last successful response, null until the first load returns; the rule link reads its URL
     * from here.
     */
    private TixianBean mTixianBean;
    //状态布局
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    @BindView(R.id.base_iv)
    ImageView base_img;

    /**
     * 0 means no amount has been picked, and the confirm tap refuses to send while it stays 0.
     */
    private double mAmount = 0D;//提现金额

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        bindData();
    }

    private void bindData() {
        api.getWeiChatAmount("", new IBaseRequestImp<TixianBean>() {
            @Override
            public void onRequestSuccess(TixianBean respose) {
                mTixianBean = respose;
                // A null response and an empty amount list both fall through to the empty-state
                // branch.
                if (respose != null && respose.getPaymentAmountList().size() > 0) {
                    tixian_num.setText(respose.getMoney());
                   initRecycleview(respose.getPaymentAmountList());
                } else {//暂无数据
                    //刷新页面  显示无数据页面
                    if (base_img != null && base_tv_msg != null && mBaseStatus != null) {
                        base_img.setImageDrawable(ContextCompat.getDrawable(TixianActivity.this, R.mipmap.empty));
                        base_tv_msg.setText("暂无数据");
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                // Calls the base handler first, then shows the empty state.
                super.onRequestError(code, msg);
                if (base_img != null && base_tv_msg != null && mBaseStatus != null) {
                    base_img.setImageDrawable(ContextCompat.getDrawable(TixianActivity.this, R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecycleview(List<TixianBean.ListBean> respose) {
        //初始化recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The amount choices scroll sideways, so the divider below is horizontal as well.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(manager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview1));
        // The decoration is added only on the first load, so reloads after a withdrawal do not
        // stack another divider each time.
        if (qiandaoAdapter == null) {
            recycleview.addItemDecoration(dividerItemDecoration);
        }
        //设置数据
        distanceBeanList = respose;
        // mAmount is not reset here, so after a reload the confirm tap still sends the amount
        // picked before it.
        qiandaoAdapter = new TixianAdapter(this, R.layout.tixian_item, distanceBeanList);
        recycleview.setAdapter(qiandaoAdapter);
        qiandaoAdapter.setOnItemClickListener(new TixianAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View itemView, int position) {
                // Example: tapping position 1, whose item has amount 5.0, sets mAmount to 5.0.
                mAmount  = distanceBeanList.get(position).amount;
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
        tvNavTitle.setText("提现");
        tv_nav_right.setVisibility(View.VISIBLE);
        tv_nav_right.setTextColor(getResources().getColor(R.color.color_4dbcfc));
        tv_nav_right.setText("提现记录");
    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_nav_back,R.id.tv_nav_right,R.id.tixian_shuom, R.id.layout_qiandao_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_right:
                startActivity(new Intent(this,TixianHistoryActivity.class));
                break;
            case R.id.tixian_shuom:
                // Does nothing until a response carrying the rule URL has been loaded.
                if (mTixianBean == null) {
                    break;
                }
                Intent intent = new Intent(getApplicationContext(), WebUrlNewActivity.class);
                intent.putExtra("WEB_TITLE", "提现规则详情");
                intent.putExtra("WEB_URL", mTixianBean.getTransferRuleUrl());
                startActivity(intent);
                break;
            case R.id.layout_qiandao_count:
                // Uses return rather than break; either way the switch ends here and nothing is
                // sent.
                if (mAmount == 0D) {
                    ToastUtil.showShort(this, "请选择提现金额");
                    return;
                }
                // Sends the chosen amount; on success the balance and amounts are fetched again,
                // so the shown balance updates.
                api.getWeiChatTrans(mAmount, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String respose) {
                        bindData();

                    }

                    @Override
                    public void onRequestError(int code, String msg) {

                    }
                });

                break;
        }
    }

    private void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }
}
