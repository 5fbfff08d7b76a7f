/*
 * Binds FansBean.ListData rows through BaseQuickAdapter.convert using two static helpers, showUser
 * and showFollow. FansNewAdapter and FriendAdapter call these helpers too, so all three share the
 * same avatar and follow-button look. Three optional listeners receive the row, follow and remove
 * taps with the position read at tap time. Whether the remove button shows depends on whether its
 * listener was set before the row was bound.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FansBean;

import java.util.List;

/**
 * Fans or follows of a user: avatar and name, a follow button, and a remove button when its
 * listener is set. A tap elsewhere on the row goes to iClickListener.
 */
public class FansAdapter extends BaseQuickAdapter<FansBean.ListData, BaseViewHolder> {
    private Context context;
    private IClickListener<FansBean.ListData> iClickListener;
    /**
     * Receives taps on the follow button, whatever its current state.
     */
    private IClickListener<FansBean.ListData> iGanzhuClickListener;
    /**
     * Besides handling the tap, its presence decides whether the remove button is visible; setting
     * it after rows are bound changes nothing until they rebind.
     */
    private IClickListener<FansBean.ListData> iTuichuClickListener;

    public FansAdapter(Context context, int layoutResId, List<FansBean.ListData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FansBean.ListData item) {
        showUser(context, helper, item.getAvatar(), item.getNickName());
        // The follow state comes straight from the item, so a tap changes the button only after
        // the item is updated and the row bound again.
        showFollow(context, helper.getView(R.id.tv_action), item.getIsFollow());
        helper.getView(R.id.tv_action2).setVisibility(iTuichuClickListener == null ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_action2, "移除");
        // The whole row is clickable, while the two buttons have listeners of their own.
        helper.itemView.setOnClickListener(v -> {
            if (iClickListener != null) iClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.tv_action, v -> {
            if (iGanzhuClickListener != null) iGanzhuClickListener.onClick(item, helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.tv_action2, v -> {
            if (iTuichuClickListener != null) iTuichuClickListener.onClick(item, helper.getAdapterPosition());
        });
    }

    /** Round avatar and name of a user row; the row's description line is not used. */
    static void showUser(Context context, BaseViewHolder helper, String avatar, String name) {
        ImageView iv = helper.getView(R.id.iv_img);
        // Glide loads into a round crop and falls back to morentou on a failed load.
        Glide.with(context).load(avatar).apply(RequestOptions.circleCropTransform().error(R.drawable.morentou)).into(iv);
        helper.setText(R.id.tv_title, name);
        // Description and extra lines are hidden on every bind, as rows are recycled.
        helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        helper.getView(R.id.tv_extra).setVisibility(View.GONE);
    }

    /** Follow button: 0 offers to follow, 1 shows followed, 2 (oneself) hides it. */
    static void showFollow(Context context, TextView tv, int isFollow) {
        // Only 2 hides the button, while 0, 1 or any other value keeps it visible.
        tv.setVisibility(isFollow == 2 ? View.GONE : View.VISIBLE);
        // Any value other than 1, such as 0 or 3, is styled as not followed, with the blue
        // background and the follow label; 2 is styled the same way but hidden.
        boolean followed = isFollow == 1;
        tv.setText(followed ? "已关注" : "+ 关注");
        tv.setBackground(ContextCompat.getDrawable(context, followed ? R.drawable.shape_bg_gray3 : R.drawable.shape_bg_blue));
        tv.setTextColor(ContextCompat.getColor(context, followed ? R.color.color_333333 : R.color.color_4dbcfc));
    }

    public void setiClickListener(IClickListener<FansBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiGanzhuClickListener(IClickListener<FansBean.ListData> iGanzhuClickListener) {
        this.iGanzhuClickListener = iGanzhuClickListener;
    }

    public void setiTuichuClickListener(IClickListener<FansBean.ListData> iTuichuClickListener) {
        this.iTuichuClickListener = iTuichuClickListener;
    }
}
