/*
 * Binds FriendBean.ListData rows with the avatar and name helper from FansAdapter, a fixed
 * message-button label and no remove button. One listener object is shared by the row and the
 * message button. The avatar has its own listener.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FriendBean;

import java.util.List;

/**
 * Friends: avatar and name with a message button. The row and the button go to iClickListener,
 * the avatar to iTuichuClickListener.
 */
public class FriendAdapter extends BaseQuickAdapter<FriendBean.ListData, BaseViewHolder> {
    private Context context;
    private IClickListener<FriendBean.ListData> iClickListener;
    private IClickListener<FriendBean.ListData> iTuichuClickListener;

    public FriendAdapter(Context context, int layoutResId, List<FriendBean.ListData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FriendBean.ListData item) {
        // showUser hides the description and extra lines on each bind.
        FansAdapter.showUser(context, helper, item.getAvatar(), item.getNickName());
        helper.setText(R.id.tv_action, "发消息");
        // Hidden on every bind, as the layout carries a second button this list does not use.
        helper.getView(R.id.tv_action2).setVisibility(View.GONE);
        // Built once per bind and shared, so both the row and the button report the same item and
        // the position at tap time.
        View.OnClickListener chat = v -> {
            if (iClickListener != null) iClickListener.onClick(item, helper.getAdapterPosition());
        };
        helper.itemView.setOnClickListener(chat);
        helper.setOnClickListener(R.id.tv_action, chat);
        // Because the avatar has its own listener, an avatar tap goes to iTuichuClickListener
        // rather than to the row's chat listener.
        helper.setOnClickListener(R.id.iv_img, v -> {
            if (iTuichuClickListener != null) iTuichuClickListener.onClick(item, helper.getAdapterPosition());
        });
    }

    public void setiClickListener(IClickListener<FriendBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiTuichuClickListener(IClickListener<FriendBean.ListData> iTuichuClickListener) {
        this.iTuichuClickListener = iTuichuClickListener;
    }
}
