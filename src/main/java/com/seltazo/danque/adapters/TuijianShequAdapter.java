/*
 * Lists TuijianShequList communities, each row showing an avatar loaded with Glide, a title, a
 * "<n>成员" member count, an optional description, a status label and a FontLayout. setData fills a
 * row and records its FontLayout in sparseArray under the row's layout position, so change() can
 * later call change() on every recorded layout at once. Taps on the FontLayout or the avatar go to
 * iClickListener, and taps on the status label go to iCheckClickListener, each with the item and
 * its layout position. setShowAdd decides whether the status label's text and style come from the
 * item's joined flag.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.TuijianShequList;

public class TuijianShequAdapter extends RecyclerAdapter<TuijianShequList> {

    private Context context;
    private IClickListener<TuijianShequList> iClickListener;
    private IClickListener<TuijianShequList> iCheckClickListener;
    private int jumpType;
    private boolean isVisCheck = false;
    /**
     * Read in every setData, so a new value only affects rows bound after it is set.
     */
    private boolean isShow = false;
    public void setShowAdd(boolean show){
        isShow = show;
    }
    public TuijianShequAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<TuijianShequList> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuijian_shequ, viewGroup ,false);
        return new Holder(view);
    }

    public void setiClickListener(IClickListener<TuijianShequList> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiCheckClickListener(IClickListener<TuijianShequList> iCheckClickListener) {
        this.iCheckClickListener = iCheckClickListener;
    }

    /**
     * Keyed by layout position. Binding a position again replaces its entry, and nothing here
     * removes entries, so it holds one FontLayout for every position bound so far.
     */
    private SparseArray<FontLayout> sparseArray = new SparseArray<>();

    /**
     * Visits entries in key order through valueAt; rows never bound are not reached.
     */
    public void change(){
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.valueAt(i).change();
        }
    }

    public class Holder extends BaseViewHolder<TuijianShequList> {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.layout_font)
        FontLayout layoutFont;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TuijianShequList shequList) {
            // Put runs on every bind, so the array always holds the FontLayout last bound at this
            // position.
            sparseArray.put(getLayoutPosition(), layoutFont);
            tvName.setText(shequList.getTitle());
            Glide.with(context).load(shequList.getImg()).into(ivHeader);
            // Example: a getJoinNum of 12 is shown as "12成员".
            tvCount.setText(shequList.getJoinNum() + "成员");
            // Both an empty and a null description hide the view with GONE so it takes no space. A
            // non-empty one sets it VISIBLE again, because a recycled row may arrive hidden.
            if ("".equals(shequList.getDescription()) || shequList.getDescription() == null) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(shequList.getDescription());
            }
            // When isShow is false, the status label keeps whatever text and style the layout or
            // an earlier bind left on it.
            if (isShow){
                // A community not yet joined shows "+ 加入" on shape_bg_blue with color_4dbcfc text.
                // A joined one shows "已加入" on shape_bg_gray3 with color_333333 text.
                if (!shequList.isJoin()) {
                    tvStatus.setText("+ 加入");
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_blue));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_4dbcfc));
                } else {
                    tvStatus.setText("已加入");
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_gray3));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    tvStatus.setOnClickListener(null);
                }
            }
            // The listener is read at tap time, so it can be set after binding; with none set the
            // tap is ignored.
            tvStatus.setOnClickListener(view -> {
                if (iCheckClickListener != null) {
                    iCheckClickListener.onClick(shequList, getLayoutPosition());
                }
            });
            layoutFont.change();
            // The FontLayout and the avatar both report to iClickListener, passing the same item
            // and position, so either tap leads to the same handling.
            layoutFont.setOnClickListener(view -> {
                if (iClickListener != null) {
                    iClickListener.onClick(shequList, getLayoutPosition());
                }
            });

            ivHeader.setOnClickListener(view -> {
                if (iClickListener != null) {
                    iClickListener.onClick(shequList, getLayoutPosition());
                }
            });

        }
    }
}
