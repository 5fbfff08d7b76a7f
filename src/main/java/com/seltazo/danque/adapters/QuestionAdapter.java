/*
 * Shows the chosen media paths followed by one add tile, up to a total set through setEnableCount.
 * The item count, view type and binding all depend on the list size. Positions below list.size()
 * are media rows, position list.size() is the add tile, and once the list reaches the cap no add
 * tile is counted. Callers replace the list through setList and receive taps on a media row, its
 * delete icon or the add tile through three separate listeners.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.seltazo.danque.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
    private final int TYPE_LAST = 0;
    private final int TYPE_NORMAL = 1;
    private Context context;
    /**
     * Limit on the total number of rows, 9 unless setEnableCount changes it.
     */
    private int enableCount = 9;
    private List<String> list = new ArrayList<>();
    private boolean isVideo;

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    /**
     * Video mode only changes the add tile, where it hides layout_add. The full refresh rebinds
     * that tile.
     */
    public void setVideo(boolean video) {
        isVideo = video;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so getList returns that same object.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 (TYPE_LAST) gets the add layout; any other value gets a media row.
        if (i == TYPE_LAST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_add, viewGroup, false);
            return new HolderLast(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_img, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 1) {
            Holder holder = (Holder) viewHolder;
            holder.setData(list.get(i));
        } else {
            HolderLast holderLast = (HolderLast) viewHolder;
            holderLast.setData(null);

        }
    }

    @Override
    public int getItemCount() {
        // With the default 9: 3 paths give 4 rows, 3 media rows plus the add tile. 9 or more paths
        // give exactly 9 rows, so the add tile at position list.size() is never reached and paths
        // beyond the ninth are not shown.
        if (this.list.size() >= enableCount) {
            return enableCount;
        }
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to list.size() is the add tile. With 3 paths, positions 0 to 2
        // are media and 3 is the add tile.
        if (position == list.size()) {
            return TYPE_LAST;
        }
        return TYPE_NORMAL;
    }

    private IClickListener<String> iClickListener, iDelClickListener, iLastClickListener;


    public void setiDelClickListener(IClickListener<String> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    public void setiLastClickListener(IClickListener<String> iLastClickListener) {
        this.iLastClickListener = iLastClickListener;
    }

    public void setiClickListener(IClickListener<String> iClickListener) {
        this.iClickListener = iClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_src)
        ImageView iv_src;
        @BindView(R.id.iv_videoTag)
        ImageView iv_videoTag;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String data) {
            // The check compares exact endings, so only the listed lower-case and upper-case forms
            // match. For example, a path ending in .Mp4 shows no badge, while .wav paths do get
            // it.
            if (data.endsWith(".3gp") || data.endsWith(".mp4") || data.endsWith(".avi") || data.endsWith(".3GP")
                    || data.endsWith(".MP4") || data.endsWith(".AVI") || data.endsWith(".wav") || data.endsWith(".WAV")) {
                iv_videoTag.setVisibility(View.VISIBLE);
            } else {
                iv_videoTag.setVisibility(View.GONE);
            }

            Glide.with(context).load(data).apply(new RequestOptions()).into(iv_src);

            iv_src.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iClickListener != null) {
                        // The path is the one captured at bind; the position is read when tapped.
                        iClickListener.onClick(data, getLayoutPosition());
                    }
                }
            });

            iv_del.setOnClickListener(view -> {
                if (iDelClickListener != null) {
                    iDelClickListener.onClick(data, getLayoutPosition());
                }
            });
        }
    }


    class HolderLast extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        View iv_add;
        @BindView(R.id.layout_add)
        View layout_add;

        public HolderLast(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String data) {
            if (isVideo) {
                layout_add.setVisibility(View.GONE);
            } else {
                layout_add.setVisibility(View.VISIBLE);
            }
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iLastClickListener != null) {
                        // The add tile reports a null item, so only the position carries meaning.
                        iLastClickListener.onClick(null, getLayoutPosition());
                    }
                }
            });
        }
    }
}
