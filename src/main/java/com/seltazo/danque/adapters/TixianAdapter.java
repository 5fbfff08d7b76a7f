/*
 * Shows TixianBean.ListBean amounts as selectable chips labeled "<amount>元", with the selection
 * kept in each bean's select flag. convert paints a selected chip with shape_bg_blue9 and white
 * text, and other chips with shape_bg_gray and gray1 text. A tap updates the select flags, redraws
 * the list and then tells the listener which position was tapped.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.TixianBean;

import java.util.ArrayList;
import java.util.List;

public class TixianAdapter extends BaseQuickAdapter<TixianBean.ListBean, BaseViewHolder> {
    List<TixianBean.ListBean> distanceBeanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private String chooseId;
    private Context context;
    private Resources mResources;

    public TixianAdapter(Context context, int layoutResId, List<TixianBean.ListBean> distanceBeanList) {
        super(layoutResId, distanceBeanList);
        this.context = context;
        this.distanceBeanList = distanceBeanList;
        // Resources are fetched once here and reused by every bind.
        mResources = context.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianBean.ListBean bean) {
        helper.setText(R.id.five_yuan,bean.amount+"元");
        if (bean.isSelect()){
            helper.setBackgroundRes(R.id.five_yuan,R.drawable.shape_bg_blue9);
            helper.setTextColor(R.id.five_yuan, mResources.getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.five_yuan,R.drawable.shape_bg_gray);
            helper.setTextColor(R.id.five_yuan, mResources.getColor(R.color.gray1));
        }
        helper.setOnClickListener(R.id.five_yuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TixianBean.ListBean bean1:distanceBeanList){
                }
                // Matching is by id, not index, so every item sharing the tapped id is selected.
                // Example: with ids [5, 10, 20], tapping position 1 selects only the item with id
                // 10 and clears the other two.
                for (int i = 0; i < distanceBeanList.size(); i++) {
                    if (distanceBeanList.get(i).id == distanceBeanList.get(helper.getPosition()).id) {
                        distanceBeanList.get(i).setSelect(true);
                    } else {
                        distanceBeanList.get(i).setSelect(false);
                    }
                }
                // Redrawing all rows reruns convert for each visible chip, which is what turns the
                // previous selection back to gray.
                notifyDataSetChanged();
                // The listener is called without a null check, so setOnItemClickListener has to be
                // called before the first tap.
                mOnItemClickListener.onItemClicked(v,helper.getPosition());
            }
        });


    }


    public void setOnItemClickListener(TixianAdapter.OnItemClickListener mItemListener) {
        this.mOnItemClickListener = mItemListener;
    }
    public interface OnItemClickListener {
        void onItemClicked(View v, int data);
    }

}
