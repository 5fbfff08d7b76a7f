/*
 * Binds FoundModelBean entries into the shared item_img_text row, showing picture, title and
 * description. Each holder hides the extra and both action views once, when it is created. Each
 * bind loads the picture with Glide and sets the texts. It then replaces the row's click listener,
 * which reports the entry and its position at tap time to an optional listener.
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
import com.seltazo.danque.beans.FoundModelBean;

/**
 * Discovery entries: picture, title and description; a tap goes to iClickListener.
 */
public class FoundRecyclerAdapter extends RecyclerAdapter<FoundModelBean> {
    private Context context;
    /**
     * Null means taps do nothing.
     */
    private IClickListener<FoundModelBean> iClickListener;

    public FoundRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<FoundModelBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false));
    }

    class Holder extends BaseViewHolder<FoundModelBean> {
        ImageView ivImg;
        TextView tvTitle, tvDesc;

        Holder(View v) {
            super(v);
            ivImg = v.findViewById(R.id.iv_img);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDesc = v.findViewById(R.id.tv_desc);
            // The row layout is shared with CommonUserListAdapter, which uses different views, so
            // unused ones are hidden once per holder.
            v.findViewById(R.id.tv_extra).setVisibility(View.GONE);
            v.findViewById(R.id.tv_action).setVisibility(View.GONE);
            v.findViewById(R.id.tv_action2).setVisibility(View.GONE);
        }

        @Override
        public void setData(final FoundModelBean data) {
            super.setData(data);
            // No error image is given here, unlike the user lists.
            Glide.with(context).load(data.getImg()).into(ivImg);
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getDescription());
            // Replaced on every bind so a recycled row reports its current entry, and the position
            // is read at tap time.
            itemView.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<FoundModelBean> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
