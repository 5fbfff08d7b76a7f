/*
 * Binds each search-result row through FansAdapter's shared helpers for avatar, name and follow
 * state, hides the second action button, and sends taps to two optional listeners. The lambdas
 * read the listener fields when the tap happens, not when the row is bound, so a listener set
 * after rows are on screen still receives their taps.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.MyMen;

import java.util.List;

/**
 * People found by a search: avatar and name, and a follow button that goes to
 * iTuichuClickListener. A tap elsewhere on the row goes to iClickListener.
 */
public class MyMenAdapter extends BaseQuickAdapter<MyMen.ListBean, BaseViewHolder> {
    /**
     * Passed to the FansAdapter helpers, which need it to style the row.
     */
    private Context context;
    private IClickListener<MyMen.ListBean> iClickListener;
    private IClickListener<MyMen.ListBean> iTuichuClickListener;

    public MyMenAdapter(Context context, int layoutResId, List<MyMen.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyMen.ListBean item) {
        FansAdapter.showUser(context, helper, item.getAvatar(), item.getNickName());
        FansAdapter.showFollow(context, helper.getView(R.id.tv_action), item.getIsFollow());
        // Hidden on every bind, so a recycled row never shows this button.
        helper.getView(R.id.tv_action2).setVisibility(View.GONE);
        helper.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects inserts or removals made since
            // binding; RecyclerView gives NO_POSITION (-1) while the row is being removed.
            if (iClickListener != null) iClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.tv_action, v -> {
            if (iTuichuClickListener != null) iTuichuClickListener.onClick(item, helper.getAdapterPosition());
        });
    }

    public void setiClickListener(IClickListener<MyMen.ListBean> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiTuichuClickListener(IClickListener<MyMen.ListBean> iTuichuClickListener) {
        this.iTuichuClickListener = iTuichuClickListener;
    }
}
