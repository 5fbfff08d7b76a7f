/*
 * Shows communities in the shared image-and-text layout with one action button. The button's text,
 * background, color and target listener all follow is_add. The joined state is read once per bind
 * and captured by the button's listener, so a tap acts on the state the row shows. The row itself
 * goes to iClickListener.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.seltazo.danque.beans.SheQuBean;

/**
 * Hot communities: picture, name, description and member count. The button joins (is_add not
 * "1", iJionClickListener) or leaves (iTuiClickListener); the row goes to iClickListener.
 */
public class HotShequAdapter extends RecyclerAdapter<SheQuBean> {
    private Context context;
    private IClickListener<SheQuBean> iClickListener;
    private IClickListener<SheQuBean> iJionClickListener;
    private IClickListener<SheQuBean> iTuiClickListener;

    public HotShequAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<SheQuBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false));
    }

    class Holder extends BaseViewHolder<SheQuBean> {
        ImageView ivImg;
        TextView tvTitle, tvDesc, tvExtra, tvAction;

        Holder(View v) {
            super(v);
            ivImg = v.findViewById(R.id.iv_img);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDesc = v.findViewById(R.id.tv_desc);
            tvExtra = v.findViewById(R.id.tv_extra);
            tvAction = v.findViewById(R.id.tv_action);
            // Only one action button is used here, so the second is hidden once at creation.
            v.findViewById(R.id.tv_action2).setVisibility(View.GONE);
        }

        @Override
        public void setData(final SheQuBean data) {
            super.setData(data);
            Glide.with(context).load(data.getImg()).into(ivImg);
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getDescription());
            // Adds a fixed suffix to the member count; for example, focus_num 25 reads "25成员".
            tvExtra.setText(data.getFocus_num() + "成员");
            // Only the string "1" counts as joined. "0", an empty value or null all show the join
            // button.
            final boolean joined = "1".equals(data.getIs_add());
            tvAction.setText(joined ? "已加入" : "+ 加入");
            // Both states set the background and text color on each bind, so a reused row never
            // keeps the other state's look.
            tvAction.setBackground(ContextCompat.getDrawable(context, joined ? R.drawable.shape_bg_gray3 : R.drawable.shape_bg_blue));
            tvAction.setTextColor(ContextCompat.getColor(context, joined ? R.color.color_333333 : R.color.color_4dbcfc));
            tvAction.setOnClickListener(view -> {
                // A joined row, for example is_add "1" showing "已加入", sends its tap to
                // iTuiClickListener; any other row sends it to iJionClickListener. Nothing happens
                // if that listener is null.
                IClickListener<SheQuBean> l = joined ? iTuiClickListener : iJionClickListener;
                if (l != null) l.onClick(data, getAdapterPosition());
            });
            itemView.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<SheQuBean> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiJionClickListener(IClickListener<SheQuBean> iJionClickListener) {
        this.iJionClickListener = iJionClickListener;
    }

    public void setiTuiClickListener(IClickListener<SheQuBean> iTuiClickListener) {
        this.iTuiClickListener = iTuiClickListener;
    }
}
