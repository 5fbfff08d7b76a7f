/*
 * Shows tags as cells of the grid-cell layout, with the picture hidden and a gray background
 * behind the title. showDel, true by default, decides on each bind whether the delete mark shows,
 * and changing it rebinds every row.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;

/**
 * Chosen tags; with setShowDel(true) each carries a delete mark that goes to iDelClickListener.
 */
public class MoreTagSelAdapter extends RecyclerAdapter<String> {
    private Context context;
    private boolean showDel = true;
    private IClickListener<String> iDelClickListener;

    public MoreTagSelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        // Rebinds every shown row so the new setting applies at once, rather than only to rows
        // bound later.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<String> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_cell, parent, false));
    }

    class Holder extends BaseViewHolder<String> {
        TextView tvTitle;
        View ivDel;

        Holder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            ivDel = v.findViewById(R.id.iv_del);
            v.findViewById(R.id.iv_img).setVisibility(View.GONE);
            // Set once at creation, since every tag cell has the same background.
            tvTitle.setBackgroundResource(R.drawable.shape_bg_gray3);
        }

        @Override
        public void setData(final String tag) {
            super.setData(tag);
            tvTitle.setText(tag);
            ivDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
            ivDel.setOnClickListener(view -> {
                // The callback gets the tag string and its adapter position, so equal tags can
                // still be told apart by position.
                if (iDelClickListener != null) iDelClickListener.onClick(tag, getAdapterPosition());
            });
        }
    }

    public void setiDelClickListener(IClickListener<String> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }
}
