/*
 * Shows recipe rows in the shared image-and-text layout. onCreateBaseViewHolder inflates a row,
 * and Holder hides the parts this list does not use, once. setData then fills the picture and
 * title and wires the tap to whichever listener is set when the tap happens.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FoundHealthListlBean;

/**
 * Recipes of one effect class: picture and title; a tap goes to iClickListener.
 */
public class HealthFoodListAdapter extends RecyclerAdapter<FoundHealthListlBean.ListBean> {
    private Context context;
    private IClickListener<FoundHealthListlBean.ListBean> iClickListener;

    public HealthFoodListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<FoundHealthListlBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false));
    }

    /**
     * Keeps the two views it fills, so the lookups run once per row view rather than on every
     * bind.
     */
    class Holder extends BaseViewHolder<FoundHealthListlBean.ListBean> {
        ImageView ivImg;
        TextView tvTitle;

        Holder(View v) {
            super(v);
            ivImg = v.findViewById(R.id.iv_img);
            tvTitle = v.findViewById(R.id.tv_title);
            // The layout is shared with other lists. These four views never change here, so hiding
            // them in the constructor covers every later bind.
            v.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            v.findViewById(R.id.tv_extra).setVisibility(View.GONE);
            v.findViewById(R.id.tv_action).setVisibility(View.GONE);
            v.findViewById(R.id.tv_action2).setVisibility(View.GONE);
        }

        @Override
        public void setData(final FoundHealthListlBean.ListBean data) {
            super.setData(data);
            Glide.with(context).load(data.getImg()).into(ivImg);
            tvTitle.setText(data.getTitle());
            // The listener is set again on each bind because the row view is reused. The lambda
            // captures this bind's bean, while the position is read at tap time. With no listener
            // set, a tap does nothing.
            itemView.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<FoundHealthListlBean.ListBean> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
