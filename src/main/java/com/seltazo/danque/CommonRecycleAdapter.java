/*
 * Drives a list in which every row uses one layout. onCreateViewHolder inflates layoutId and
 * attaches the click and long-click handlers once per holder, and onBindViewHolder hands each
 * row's item to the subclass's convert. The handlers read the row's position at tap time, so they
 * stay correct after rows move. The list is shared with whoever passed it, so the caller's changes
 * show only after a notify call.
 */
package com.seltazo.danque;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One-layout list adapter over the caller's own list (kept by reference): subclasses fill a row
 * in convert; taps and long presses go to the OnItemClickListener.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    protected final Context context;
    private final int layoutId;
    /**
     * May be null; getItemCount then reports no rows.
     */
    protected List<T> datas;
    private OnItemClickListener<T> onItemClickListener;

    public CommonRecycleAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(RecycleViewHolder holder, T bean);

    // Shows the given list (kept by reference) and redraws.
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final RecycleViewHolder holder = new RecycleViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION comes while the row is being removed or while a data change is not
                // yet laid out; such taps are dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(parent, v, datas.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // The press counts as handled only when a listener exists, the position is valid
                // and the listener returns true.
                return onItemClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemClickListener.onItemLongClick(parent, v, datas.get(pos), pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
