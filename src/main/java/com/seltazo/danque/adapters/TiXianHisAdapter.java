/*
 * Renders TixianHistoryBean.ListBean history records with BaseQuickAdapter, one row per record
 * from the layout id passed in. convert chooses the fields by jumpType: 1 shows exchangePoints and
 * exchangeTime, and any other value shows "金额 <paymentAmount> 元" with paymentTime. In both modes
 * the status word is 兑换 (exchange) when isPoint is set and 提现 (withdraw) otherwise. It is followed
 * by 失败 in color_red when resultCode is "FAIL", or 成功 in color_4b3f3f otherwise. Only when
 * jumpType is 1 does tapping a row open WebUrlNewActivity with the record's title and H5 URL.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.beans.TixianHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class TiXianHisAdapter extends BaseQuickAdapter<TixianHistoryBean.ListBean, BaseViewHolder> {
    List<TixianHistoryBean.ListBean> distanceBeanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private String chooseId;
    private Context context;
    private boolean isPoint;//是否是积分兑换
    private int jumpType = 0;//1为兑换记录，点击可打开网页

    /**
     * Leaves isPoint false and jumpType 0, so rows show payment amount and time, label the status
     * 提现, and ignore taps.
     */
    public TiXianHisAdapter(Context context, int layoutResId, List<TixianHistoryBean.ListBean> distanceBeanList) {
        super(layoutResId, distanceBeanList);
        this.context = context;
        this.distanceBeanList = distanceBeanList;
    }

    /**
     * jumpType stays 0 here, so isPoint only switches the status word to 兑换.
     */
    public TiXianHisAdapter(Context context, int layoutResId, List<TixianHistoryBean.ListBean> distanceBeanList,boolean isPoint) {
        super(layoutResId, distanceBeanList);
        this.context = context;
        this.distanceBeanList = distanceBeanList;
        this.isPoint = isPoint;
    }

    public TiXianHisAdapter(Context context, int layoutResId, List<TixianHistoryBean.ListBean> distanceBeanList,boolean isPoint,int jumpType) {
        super(layoutResId, distanceBeanList);
        this.context = context;
        this.distanceBeanList = distanceBeanList;
        this.isPoint = isPoint;
        this.jumpType = jumpType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianHistoryBean.ListBean item) {
        // Example: jumpType 1, isPoint true and resultCode "OK" give the status "兑换成功" in
        // color_4b3f3f, while resultCode "FAIL" gives "兑换失败" in color_red.
        if (jumpType == 1){
            helper.setText(R.id.tixian_count, item.exchangePoints);
            helper.setText(R.id.tixian_day, item.exchangeTime);
            // The starting value is always replaced by the if/else below, which only picks the
            // verb; the outcome suffix is appended afterwards.
            String text = "成功";
            if (isPoint){
                text = "兑换";
            }else {
                text = "提现";
            }
            if (item.resultCode.equals("FAIL")){
                helper.setText(R.id.tixian_status, text+"失败");
                helper.setTextColor(R.id.tixian_status, context.getResources().getColor(R.color.color_red));
            }else {
                helper.setText(R.id.tixian_status, text+"成功");
                helper.setTextColor(R.id.tixian_status, context.getResources().getColor(R.color.color_4b3f3f));

            }
        }else {
            // Example: a paymentAmount of 50 is shown as "金额 50 元".
            helper.setText(R.id.tixian_count, "金额 " + item.paymentAmount + " 元");
            helper.setText(R.id.tixian_day, item.paymentTime);
            String text = "成功";
            if (isPoint){
                text = "兑换";
            }else {
                text = "提现";
            }
            if (item.resultCode.equals("FAIL")){
                helper.setText(R.id.tixian_status, text+"失败");
                helper.setTextColor(R.id.tixian_status, context.getResources().getColor(R.color.color_red));
            }else {
                helper.setText(R.id.tixian_status, text+"成功");
                helper.setTextColor(R.id.tixian_status, context.getResources().getColor(R.color.color_4b3f3f));

            }
        }
        // Every bind installs a new listener that replaces the one from the row's previous item,
        // so a recycled row opens the page of the record it now shows.
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpType == 1){
                    Intent intent = new Intent(context, WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", item.getTitle());
                    intent.putExtra("WEB_URL", item.getH5Url());
                    context.startActivity(intent);
                }
            }
        });


    }


    public void setOnItemClickListener(OnItemClickListener mItemListener) {
        this.mOnItemClickListener = mItemListener;
    }
    public interface OnItemClickListener {
        void onItemClicked(View v, int data);
    }

}
