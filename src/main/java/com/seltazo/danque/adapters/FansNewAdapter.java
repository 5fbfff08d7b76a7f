/*
 * Binds FriendBean.ListData rows with the avatar, name and follow-button helpers from FansAdapter,
 * plus a remove button. Three optional listeners receive row, follow and remove taps. Each
 * listener is given the item and the position read when the tap happens. Unlike FansAdapter, the
 * remove button's visibility is not tied to whether its listener exists.
 */
package com.seltazo.danque.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FriendBean;

import java.util.List;

/**
 * My fans or follows: avatar and name, a follow button (iGZClickListener) and a remove button
 * (iTuichuClickListener). A tap elsewhere on the row goes to iClickListener.
 */
public class FansNewAdapter extends BaseQuickAdapter<FriendBean.ListData, BaseViewHolder> {
    private Context context;
    private IClickListener<FriendBean.ListData> iClickListener;
    /**
     * Null leaves the follow button visible but with no effect when tapped.
     */
    private IClickListener<FriendBean.ListData> iGZClickListener;
    /**
     * Null leaves the remove button without an effect when tapped, since its visibility is not
     * changed here.
     */
    private IClickListener<FriendBean.ListData> iTuichuClickListener;

    public FansNewAdapter(Context context, int layoutResId, List<FriendBean.ListData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FriendBean.ListData item) {
        FansAdapter.showUser(context, helper, item.getAvatar(), item.getNickName());
        // The button is hidden when isFollow is 2 and otherwise styled by showFollow.
        FansAdapter.showFollow(context, helper.getView(R.id.tv_action), item.getIsFollow());
        // Only the label is set; the visibility stays as the layout gives it.
        helper.setText(R.id.tv_action2, "移除");
        // Set on every bind so the lambda refers to the item now in this row.
        helper.itemView.setOnClickListener(v -> {
            if (iClickListener != null) iClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.tv_action, v -> {
            if (iGZClickListener != null) iGZClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.tv_action2, v -> {
            if (iTuichuClickListener != null) iTuichuClickListener.onClick(item, helper.getAdapterPosition());
        });
    }

    public void setiClickListener(IClickListener<FriendBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiGZClickListener(IClickListener<FriendBean.ListData> iGZClickListener) {
        this.iGZClickListener = iGZClickListener;
    }

    public void setiTuichuClickListener(IClickListener<FriendBean.ListData> iTuichuClickListener) {
        this.iTuichuClickListener = iTuichuClickListener;
    }
}
