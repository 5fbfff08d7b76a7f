/*
 * Shows users from CommonUserBean.ListData with avatar, nickname and one action button whose label
 * depends on type. The holder hides the unused views of the shared item_img_text row once when it
 * is created. Each bind loads the round avatar, with morentou as the fallback on error. It then
 * wires the avatar and name to one check listener and the button to another. Both listeners are
 * optional.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.CommonUserBean;

/**
 * Users of a list such as the blocked users (type 1): avatar and name go to
 * iCheckClickListener, the action button to iClickListener.
 */
public class CommonUserListAdapter extends RecyclerAdapter<CommonUserBean.ListData> {
    private Context context;
    /**
     * Starts at 0, so any type other than 1 gets the second label; setType only stores it, so rows
     * already bound keep their label until they bind again.
     */
    private int type;
    /**
     * Null means the action tap is ignored.
     */
    private IClickListener<CommonUserBean.ListData> iClickListener;
    /**
     * Null means avatar and name taps are ignored.
     */
    private IClickListener<CommonUserBean.ListData> iCheckClickListener;

    public CommonUserListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /** 1: blocked users, whose button unblocks. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseViewHolder<CommonUserBean.ListData> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false));
    }

    class Holder extends BaseViewHolder<CommonUserBean.ListData> {
        ImageView ivImg;
        TextView tvTitle, tvAction;

        Holder(View v) {
            super(v);
            ivImg = v.findViewById(R.id.iv_img);
            tvTitle = v.findViewById(R.id.tv_title);
            tvAction = v.findViewById(R.id.tv_action);
            // The layout is shared with FoundRecyclerAdapter, so the unused description, extra and
            // second action views are hidden here, once per holder.
            v.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            v.findViewById(R.id.tv_extra).setVisibility(View.GONE);
            v.findViewById(R.id.tv_action2).setVisibility(View.GONE);
        }

        @Override
        public void setData(final CommonUserBean.ListData data) {
            super.setData(data);
            Glide.with(context).load(data.getAvatar()).apply(RequestOptions.circleCropTransform().error(R.drawable.morentou)).into(ivImg);
            tvTitle.setText(data.getNickName());
            // Example: type 1 gives the unblock label, while type 0 or 2 gives the other label.
            tvAction.setText(type == 1 ? "取消屏蔽" : "移除");
            // One listener object serves both avatar and name, so both report the same item and
            // the position at tap time.
            View.OnClickListener check = view -> {
                if (iCheckClickListener != null) iCheckClickListener.onClick(data, getAdapterPosition());
            };
            ivImg.setOnClickListener(check);
            tvTitle.setOnClickListener(check);
            // Set anew on every bind so the lambda holds the current data rather than a recycled
            // row's.
            tvAction.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<CommonUserBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiCheckClickListener(IClickListener<CommonUserBean.ListData> iCheckClickListener) {
        this.iCheckClickListener = iCheckClickListener;
    }
}
