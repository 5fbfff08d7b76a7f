/*
 * Renders one cell per sign-in day with BaseQuickAdapter, showing the day number and its bonus
 * points, and colours the cell by whether that day is signed. Day 7 uses a separate pair of views
 * from the other days. A tap on a cell redraws the whole list and reports the holder position to
 * one listener set through setOnItemClickListener.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.QiandaoDayBean;

import java.util.ArrayList;
import java.util.List;

public class QiandaoAdapter extends BaseQuickAdapter<QiandaoDayBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the list passed to the constructor, the same object handed to the superclass.
     */
    List<QiandaoDayBean.ListBean> distanceBeanList = new ArrayList<>();
    private QiandaoAdapter.OnItemClickListener mOnItemClickListener;
    private String chooseId;

    public QiandaoAdapter(Context context, int layoutResId, List<QiandaoDayBean.ListBean> distanceBeanList) {
        super(layoutResId, distanceBeanList);
        this.context=context;
        this.distanceBeanList=distanceBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, QiandaoDayBean.ListBean bean) {
        // A null item leaves the row as it was last bound.
        if (bean == null)
            return;
        View layout_zn=helper.getView(R.id.layout_zn);
        View layout_zm=helper.getView(R.id.layout_zm);

        // Day 7 fills qiandao_count1 and qiandao_day1 and shows only layout_zm. For example, days
        // 3 shows layout_zn with the text 第3天, while days 7 shows layout_zm with 第7天.
        if (bean.getDays()==7){
            helper.setText(R.id.qiandao_count1, bean.getBonusPoints()+"");
            helper.setText(R.id.qiandao_day1, "第"+bean.getDays()+"天");
            layout_zn.setVisibility(View.GONE);
            layout_zm.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.qiandao_count, bean.getBonusPoints()+"");
            helper.setText(R.id.qiandao_day, "第"+bean.getDays()+"天");
            layout_zn.setVisibility(View.VISIBLE);
            layout_zm.setVisibility(View.GONE);
        }

        // A value of 0 gives the gray background and any other value the blue one. Only
        // qiandao_count and qiandao_day are recoloured, so the day-7 views keep the colours from
        // their layout.
        if(bean.getIsSignIn()==0){
            // 未签到
            helper.setBackgroundRes(R.id.layout_qiandao_count, R.drawable.shape_bg_gray);
            helper.setTextColor(R.id.qiandao_count, context.getResources().getColor(R.color.color_4b3f3f));
            helper.setTextColor(R.id.qiandao_day, context.getResources().getColor(R.color.color_4b3f3f));
        }else{
            // 已签到
            helper.setBackgroundRes(R.id.layout_qiandao_count, R.drawable.shape_bg_blue7);
            helper.setTextColor(R.id.qiandao_count, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.qiandao_day, context.getResources().getColor(R.color.white));
        }

        // notifyDataSetChanged runs before the listener is called. setOnItemClickListener must be
        // called before any tap, because mOnItemClickListener is called directly.
        helper.setOnClickListener(R.id.layout_qiandao_count, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for(QiandaoDayBean.ListBean s : distanceBeanList){
                }
                notifyDataSetChanged();
                mOnItemClickListener.onItemClicked(v,helper.getPosition());
            }
        });
    }

    public void setOnItemClickListener(QiandaoAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(View v, int position);
    }
}
