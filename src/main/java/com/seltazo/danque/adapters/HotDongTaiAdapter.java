/*
 * Binds community posts in a shared row layout and sends its buttons to four optional listeners.
 * setData fills the author, text, picture, community tag and the like, comment and collect counts.
 * It then calls bindMore, the hook a subclass overrides to fill comments and a delete button,
 * before wiring the taps. Each listener is checked at tap time, so setting one after binding still
 * works.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.SheQuDongTai;

/**
 * Community posts: author, text, picture, community, and like / comment / collect / share
 * buttons. The row and the comment button go to iClickListener. MineDongTaiAdapter adds the
 * post's comments and a delete button.
 */
public class HotDongTaiAdapter extends RecyclerAdapter<SheQuDongTai> {
    /**
     * Protected so a subclass can use it in bindMore, for example to build views there.
     */
    protected Context context;
    private IClickListener<SheQuDongTai> iClickListener;
    private IClickListener<SheQuDongTai> iZanClickListener;
    private IClickListener<SheQuDongTai> iFenXiangClickListener;
    /**
     * Receives taps on the collect button.
     */
    private IClickListener<SheQuDongTai> iGZClickLiseter;

    public HotDongTaiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<SheQuDongTai> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_dongtai_row, parent, false));
    }

    /** Binds the comments and the delete button; here both stay hidden. */
    protected void bindMore(Holder h, SheQuDongTai data) {
        h.tvDel.setVisibility(View.GONE);
        h.layoutComments.setVisibility(View.GONE);
    }

    class Holder extends BaseViewHolder<SheQuDongTai> {
        FontLayout layoutFont;
        ImageView ivHeader, ivImg;
        TextView tvName, tvDel, tvContent, tvCommunity, tvZan, tvPl, tvColl, tvShare;
        LinearLayout layoutComments;

        Holder(View v) {
            super(v);
            layoutFont = v.findViewById(R.id.layout_font);
            ivHeader = v.findViewById(R.id.iv_header);
            ivImg = v.findViewById(R.id.iv_img);
            tvName = v.findViewById(R.id.tv_name);
            tvDel = v.findViewById(R.id.tv_del);
            tvContent = v.findViewById(R.id.tv_content);
            tvCommunity = v.findViewById(R.id.tv_community);
            tvZan = v.findViewById(R.id.tv_zan);
            tvPl = v.findViewById(R.id.tv_pl);
            tvColl = v.findViewById(R.id.tv_coll);
            tvShare = v.findViewById(R.id.tv_share);
            layoutComments = v.findViewById(R.id.layout_comments);
        }

        @Override
        public void setData(final SheQuDongTai data) {
            super.setData(data);
            // Loads a circular crop of the avatar and shows a default head picture when loading
            // fails.
            Glide.with(context).load(data.getAvatar()).apply(RequestOptions.circleCropTransform().error(R.drawable.morentou)).into(ivHeader);
            tvName.setText(data.getName());
            tvContent.setText(data.getContent());
            // A post without a cover hides the picture view; an empty or null cover counts as no
            // cover.
            ivImg.setVisibility(TextUtils.isEmpty(data.getCover()) ? View.GONE : View.VISIBLE);
            Glide.with(context).load(data.getCover()).into(ivImg);
            SheQuDongTai.Communitydata com = data.getCommunitydata();
            tvCommunity.setVisibility(com == null ? View.GONE : View.VISIBLE);
            // A community named X shows "#X". With no community, the text is cleared as well as
            // hidden.
            tvCommunity.setText(com == null ? "" : "#" + com.getName());
            // is_thumb "1" marks a liked post, so a count of 12 reads "已赞 12"; any other value,
            // null included, reads "赞 12". The collect label below follows the same rule.
            tvZan.setText(("1".equals(data.getIs_thumb()) ? "已赞 " : "赞 ") + data.getThumb_num());
            tvPl.setText("评论 " + data.getComment_num());
            tvColl.setText(("1".equals(data.getIs_collect()) ? "已收藏 " : "收藏 ") + data.getCollect_num());
            // Reapplies the current font size to this reused row.
            layoutFont.change();
            // The subclass hook runs on each bind, so the comments and delete button always follow
            // the post bound now.
            bindMore(this, data);
            // One listener serves both the row's text area and the comment button, so both open
            // the same post.
            View.OnClickListener open = view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            };
            layoutFont.setOnClickListener(open);
            tvPl.setOnClickListener(open);
            tvZan.setOnClickListener(view -> {
                if (iZanClickListener != null) iZanClickListener.onClick(data, getAdapterPosition());
            });
            tvColl.setOnClickListener(view -> {
                if (iGZClickLiseter != null) iGZClickLiseter.onClick(data, getAdapterPosition());
            });
            tvShare.setOnClickListener(view -> {
                if (iFenXiangClickListener != null) iFenXiangClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<SheQuDongTai> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiZanClickListener(IClickListener<SheQuDongTai> iZanClickListener) {
        this.iZanClickListener = iZanClickListener;
    }

    public void setiFenXiangClickListener(IClickListener<SheQuDongTai> iFenXiangClickListener) {
        this.iFenXiangClickListener = iFenXiangClickListener;
    }

    public void setiGZClickLiseter(IClickListener<SheQuDongTai> iGZClickLiseter) {
        this.iGZClickLiseter = iGZClickLiseter;
    }
}
