/*
 * Inflates a grid-cell layout for each reason and hides its image and delete icons, so only the
 * title shows. The title is restyled from the bean's select flag on every bind. The adapter never
 * changes that flag itself. For the highlight to move, the flag must be changed and the row
 * rebound.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.ReportBean;

/**
 * Report reasons, the selected ones highlighted; a tap goes to iClickListener, which toggles.
 */
public class ReportAdapter extends RecyclerAdapter<ReportBean> {
    private Context context;
    private IClickListener<ReportBean> iClickListener;

    public ReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ReportBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_cell, parent, false));
    }

    class Holder extends BaseViewHolder<ReportBean> {
        TextView tvTitle;

        Holder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            // Hidden once, when the holder is created; setData never shows these icons again, so
            // they stay hidden through recycling.
            v.findViewById(R.id.iv_img).setVisibility(View.GONE);
            v.findViewById(R.id.iv_del).setVisibility(View.GONE);
        }

        @Override
        public void setData(final ReportBean data) {
            super.setData(data);
            boolean sel = data.isSelect();
            tvTitle.setText(data.getTitle());
            // The background and the text colour are both chosen from sel. A recycled cell that
            // last showed a selected reason is therefore fully reset: blue when selected, gray
            // with dark text otherwise.
            tvTitle.setBackground(ContextCompat.getDrawable(context, sel ? R.drawable.shape_bg_blue : R.drawable.shape_bg_gray3));
            tvTitle.setTextColor(ContextCompat.getColor(context, sel ? R.color.color_4dbcfc : R.color.color_333333));
            // The listener sits on the title view, not on the whole cell. It passes the position
            // at tap time, not the position at bind time.
            tvTitle.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<ReportBean> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
