/*
 * Binds each invite candidate with FansAdapter's shared user helper and turns the action button
 * into an invite control driven by isInvite. The invited state, label, background and colour are
 * all fixed at bind time. After the listener marks a person invited, the row must be rebound to
 * show the new state.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.YaoQBean;

import java.util.List;

/**
 * People to invite to answer a question: avatar and name, and an invite button that goes to
 * iClickListener until the person is invited. The row goes to iTuichuClickListener.
 */
public class YaoQingAdapter extends BaseQuickAdapter<YaoQBean, BaseViewHolder> {
    private Context context;
    private IClickListener<YaoQBean> iClickListener;
    private IClickListener<YaoQBean> iTuichuClickListener;

    public YaoQingAdapter(Context context, int layoutResId, List<YaoQBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YaoQBean item) {
        FansAdapter.showUser(context, helper, item.getAvatar(), item.getNickName());
        helper.getView(R.id.tv_action2).setVisibility(View.GONE);
        // Captured once per bind, and only an isInvite of exactly 1 counts as invited. The click
        // lambda sees this value, not later changes to the bean.
        final boolean invited = item.getIsInvite() == 1;
        TextView tv = helper.getView(R.id.tv_action);
        tv.setText(invited ? "已邀请" : "邀请");
        // The styling is the reverse of ReportAdapter's: a person not yet invited gets the blue,
        // highlighted style, and an invited person gets gray.
        tv.setBackground(ContextCompat.getDrawable(context, invited ? R.drawable.shape_bg_gray3 : R.drawable.shape_bg_blue));
        tv.setTextColor(ContextCompat.getColor(context, invited ? R.color.color_333333 : R.color.color_4dbcfc));
        tv.setOnClickListener(v -> {
            // The listener stays set even when the person is invited. The button therefore still
            // consumes the tap, which is dropped instead of reaching the row's listener.
            if (!invited && iClickListener != null) iClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.itemView.setOnClickListener(v -> {
            if (iTuichuClickListener != null) iTuichuClickListener.onClick(item, helper.getAdapterPosition());
        });
    }

    public void setiClickListener(IClickListener<YaoQBean> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiTuichuClickListener(IClickListener<YaoQBean> iTuichuClickListener) {
        this.iTuichuClickListener = iTuichuClickListener;
    }
}
