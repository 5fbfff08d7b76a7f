/*
 * Lists recommended users in rows one third of the screen wide, each showing an avatar, a nickname
 * and a follower count. setDatas copies the given items into the adapter's own list and redraws
 * all rows. Tapping the follow text passes the user and its bound position to the listener set by
 * setiRecommendMenClickListener. Tapping the avatar opens UserDelActivity for that user's id
 * directly.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.beans.Recommend;

import java.util.ArrayList;
import java.util.List;

public class RemdMensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Recommend> mRemds = new ArrayList<>();
    private int mRecommendWidth;

    public RemdMensAdapter(Context context) {
        mContext = context;
        // Fixed once in the constructor, with integer division dropping the remainder: a width of
        // 1080 gives 360 and 1000 gives 333.
        mRecommendWidth = CommonUtils.getScreenWidth(mContext) / 3;
    }

    private IClickListener<Recommend> mIRecommendMenClickListener,mIClickListener;

    public void setiRecommendMenClickListener(IClickListener<Recommend> mIRecommendMenClickListener) {
        this.mIRecommendMenClickListener = mIRecommendMenClickListener;
    }

    public void setiClickListener(IClickListener<Recommend> mIClickListener) {
        this.mIClickListener = mIClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mens, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecommendHolder recommendHolder = (RecommendHolder) holder;
        final Recommend recommend = mRemds.get(position);
        Glide.with(mContext).load(recommend.getAvatar()).into(recommendHolder.header);
        recommendHolder.name.setText(recommend.getNickName());
        // Follower count followed by the suffix 人关注, so 12 becomes 12人关注.
        recommendHolder.num.setText(recommend.getFollowNum() + "人关注");

        recommendHolder.guanzhu.setOnClickListener(view -> {
            if (mIRecommendMenClickListener != null) {
                // The position passed is the one given to onBindViewHolder, not read again when
                // tapped.
                mIRecommendMenClickListener.onClick(recommend, position);
            }
        });

        recommendHolder.header.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserDelActivity.class);
            intent.putExtra("USER_ID", recommend.getUserId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mRemds.size();
    }

    public void setDatas(List<Recommend> datas) {
        // Clearing and then adding copies the items, so later changes to the caller's list do not
        // reach the adapter until setDatas runs again. A null argument makes addAll throw.
        mRemds.clear();
        mRemds.addAll(datas);
        notifyDataSetChanged();
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        LinearLayout mensView;
        RoundedImageView header;
        TextView name, num,guanzhu;

        public RecommendHolder(View itemView) {
            super(itemView);
            mensView = itemView.findViewById(R.id.mens_view);
            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            guanzhu = itemView.findViewById(R.id.guanzhu);
            // Each row's mens_view is given width mRecommendWidth and wrap-content height,
            // replacing the layout params it had from the layout.
            mensView.setLayoutParams(new LinearLayout.LayoutParams(mRecommendWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface IRecommendClickListener {
        void onClick(Recommend recommend, int position, int deletePosition, int conversationPosition);
    }
}
