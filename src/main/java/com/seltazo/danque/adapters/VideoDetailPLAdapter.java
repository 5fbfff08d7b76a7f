/*
 * Binds CommentDetail rows into a comment layout. Each row shows the avatar with a circle crop and
 * a default image, the name, the body prefixed by the replied-to nickname, the creation time as
 * the server string, and a like count whose icon follows isLike. The three optional listeners
 * receive the bean and the holder's current position. The adapter changes no counts or flags
 * itself, so a like handler must update the bean and refresh the row before the icon and number
 * change.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.TextUtils;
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
import com.seltazo.danque.beans.CommentDetail;

/**
 * Comments of a video: avatar, name, text (with the comment it replies to), time and likes. A tap
 * goes to iClickListener, the like count to iPLDzClickListener, a long press to
 * iOnLongClickListener.
 */
public class VideoDetailPLAdapter extends RecyclerAdapter<CommentDetail> {
    private Context context;
    private IClickListener<CommentDetail> iClickListener;
    private IClickListener<CommentDetail> iPLDzClickListener;
    private IClickListener<CommentDetail> iOnLongClickListener;

    public VideoDetailPLAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<CommentDetail> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_comment_row, parent, false));
    }

    class Holder extends BaseViewHolder<CommentDetail> {
        ImageView ivHeader;
        TextView tvName, tvContent, tvTime, tvDianzan;

        Holder(View v) {
            super(v);
            ivHeader = v.findViewById(R.id.iv_header);
            tvName = v.findViewById(R.id.tv_name);
            tvContent = v.findViewById(R.id.tv_content);
            tvTime = v.findViewById(R.id.tv_time);
            tvDianzan = v.findViewById(R.id.tv_dianzan);
        }

        @Override
        public void setData(final CommentDetail data) {
            super.setData(data);
            Glide.with(context).load(data.getAvatar()).apply(RequestOptions.circleCropTransform().error(R.drawable.morentou)).into(ivHeader);
            tvName.setText(data.getNickName());
            // The prefix is added only when byNickName is non-empty; null and "" both give none.
            // With byNickName "X" and content "ok", the text becomes "回复 X：ok".
            String reply = TextUtils.isEmpty(data.getByNickName()) ? "" : "回复 " + data.getByNickName() + "：";
            tvContent.setText(reply + data.getContent());
            tvTime.setText(data.getCreateTime());
            tvDianzan.setText(String.valueOf(data.getLikeNum()));
            // Only an isLike of exactly 1 shows the liked icon; any other value shows the unliked
            // one. The icon goes on the left, and the zeros mean no drawable on the other sides.
            tvDianzan.setCompoundDrawablesWithIntrinsicBounds(data.getIsLike() == 1 ? R.drawable.icon_like : R.drawable.icon_unlike, 0, 0, 0);
            itemView.setOnClickListener(view -> {
                if (iClickListener != null) iClickListener.onClick(data, getAdapterPosition());
            });
            itemView.setOnLongClickListener(view -> {
                if (iOnLongClickListener != null) iOnLongClickListener.onClick(data, getAdapterPosition());
                // Returning true consumes the long press, so the row's click listener does not
                // fire after it.
                return true;
            });
            // The like count has its own listener, so a tap on it goes to iPLDzClickListener
            // rather than to the row's listener.
            tvDianzan.setOnClickListener(view -> {
                if (iPLDzClickListener != null) iPLDzClickListener.onClick(data, getAdapterPosition());
            });
        }
    }

    public void setiClickListener(IClickListener<CommentDetail> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiPLDzClickListener(IClickListener<CommentDetail> iPLDzClickListener) {
        this.iPLDzClickListener = iPLDzClickListener;
    }

    public void setiOnLongClickListener(IClickListener<CommentDetail> iOnLongClickListener) {
        this.iOnLongClickListener = iOnLongClickListener;
    }
}
