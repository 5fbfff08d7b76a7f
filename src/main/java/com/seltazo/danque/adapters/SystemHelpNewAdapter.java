/*
 * Shows a list of Help items in the same item_system_help row layout, with the title view holding
 * each item's description. The adapter creates one Holder per row, and setData fills the text.
 * Taps on the FontLayout go to the listener given to setiClickListener, along with the row's
 * layout position.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Help;

public class SystemHelpNewAdapter extends RecyclerAdapter<Help> {

    private Context context;
    private IClickListener<Help> iClickListener;

    public SystemHelpNewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Help> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the row takes layout params from the RecyclerView without being
        // added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_help, viewGroup ,false);
        return new Holder(view);
    }

    public void setiClickListener(IClickListener<Help> iClickListener) {
        this.iClickListener = iClickListener;
    }



    class Holder extends BaseViewHolder<Help> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.fontLayout)
        FontLayout fontLayout;

        public Holder(View itemView) {
            super(itemView);
            // Must run before setData, which writes to tv_title and fontLayout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Help help) {
            tv_title.setText(help.getDescription());
            fontLayout.change();

            // The listener is looked up when the tap happens, so it may be set after rows are
            // bound; without one the tap does nothing.
            fontLayout.setOnClickListener(view -> {
                if (iClickListener != null) {
                    iClickListener.onClick(help, getLayoutPosition());
                }
            });

        }
    }
}
