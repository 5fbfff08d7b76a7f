/*
 * Shows a list of interaction notices, each row with an avatar, nickname, time, title, type name
 * and an unread marker, on a base RecyclerAdapter that binds items through setData. Every bound
 * row records its FontLayout in a position-keyed map, so change can reach all of them at once.
 * Taps and long presses on a row go to the two listeners set from outside, together with the row's
 * item and layout position.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.im.beans.ImSession;

public class NoticeNewAdapter extends RecyclerAdapter<InteractionBean.ListData> {
    public static final int VIDEO = 5;
    public static final int EMPTY = 6;
    private int rvWidth;

    private Context context;
    private IClickListener<InteractionBean.ListData> iClickListener;
    private IClickListener<InteractionBean.ListData> iDelClickListener;


    /**
     * Maps an adapter position to the FontLayout of the row bound there. When a recycled holder is
     * bound at a new position, a new key is added and the old key still points to the same
     * FontLayout, so one layout can sit under several positions.
     */
    private SparseArray<FontLayout> sparseArray = new SparseArray<>();

    private boolean isHasBanner = false;

    public void setHasBanner(boolean isHasBanner) {
        this.isHasBanner = isHasBanner;
    }

    public NoticeNewAdapter(Context context) {
        super(context);
        this.context = context;
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 15 * 2);

    }


    @Override
    public BaseViewHolder<InteractionBean.ListData> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_notice_new whatever viewType is, because viewType is not read.
        View v = LayoutInflater.from(context).inflate(R.layout.item_notice_new, parent, false);
        return new Holder(v);
    }

    class Holder extends BaseViewHolder<InteractionBean.ListData> {
        @BindView(R.id.layut_content_rel)
        RelativeLayout layut_content_rel;
        @BindView(R.id.layout_font)
        FontLayout layout_font;
        @BindView(R.id.layut_content)
        LinearLayout layut_content;
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.shequ_name)
        TextView shequ_name;
        @BindView(R.id.shequ_desc1)
        TextView shequ_desc1;
        @BindView(R.id.tv_count)
        TextView tv_count;



        private ImSession data;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(final InteractionBean.ListData data) {
            // The key is the adapter position at bind time, taken before the rest of the row is
            // filled.
            sparseArray.put(getAdapterPosition(), layout_font);

            // The same drawable serves as placeholder while loading and as the error image, so an
            // empty or failing avatar URL still shows the default head.
            Glide.with(context).load(data.getAvatar())
                            .apply(new RequestOptions().placeholder(R.drawable.morentou).error(R.drawable.morentou)).into(ivHeader);

            tvName.setText(data.getNickName());
            tvTime.setText(data.getCreateTime());
            Html.fromHtml("<strong>" + data.getTitle() + "：</strong>" + data.getTitle());
            shequ_name.setText(data.getTitle());
            shequ_desc1.setText(data.getTypeName());
            // getIsLook of 0 shows tv_count; any other value hides it.
            if (data.getIsLook()==0){
                tv_count.setVisibility(View.VISIBLE);
            }else {
                tv_count.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind so they capture the current item.
            // getLayoutPosition is read when the row is tapped, not when it is bound.
            layut_content_rel.setOnClickListener(view -> {
                if (iClickListener != null) {
                    iClickListener.onClick(data, getLayoutPosition());
                }
            });
            // Returning true consumes the long press, so the normal click listener is not also
            // called for it.
            layut_content_rel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    iDelClickListener.onClick(data,getLayoutPosition());
                    return true;
                }
            });
        }

    }

    /**
     * Calls change on every FontLayout recorded by setData, including layouts of rows that have
     * scrolled away or been bound again. What change does is up to FontLayout.
     */
    public void change(){
        for (int i=0;i<sparseArray.size();i++){
            sparseArray.valueAt(i).change();
        }
    }

    public void setiDelClickListener(IClickListener<InteractionBean.ListData> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    public void setiClickListener(IClickListener<InteractionBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
