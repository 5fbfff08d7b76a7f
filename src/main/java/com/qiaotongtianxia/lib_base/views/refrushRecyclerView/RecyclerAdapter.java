// lib_base: a list adapter holding its own copy of the items, with an optional header row at the
// top and, after showNoMore(), a "no more" row at the bottom. Subclasses create the item holders.
package com.qiaotongtianxia.lib_base.views.refrushRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are laid out as the optional header, then the items, then the optional status row.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * getItemViewType returns 0 for every item row, so onCreateBaseViewHolder receives 0 unless a
     * subclass overrides the type.
     */
    public static final int HEADER_TYPE = 111;
    public static final int STATUS_TYPE = 333;

    /**
     * addAll copies the given elements into this list, so the caller's list stays separate.
     */
    private final List<T> data = new ArrayList<>();
    private View header;
    private TextView noMoreView;
    private boolean showNoMore;

    public RecyclerAdapter(Context context) {
        super();
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // A header, five items and the no-more row give 1+5+1=7.
        return headerCount() + data.size() + (showNoMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_TYPE;
        }
        // With a header and five items, position 6 gives 6-1=5, which is at least 5, so it is a
        // STATUS row.
        return position - headerCount() >= data.size() ? STATUS_TYPE : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE && header != null) {
            // One header view instance is reused, and detach removes it from any earlier parent,
            // because a view can have only one parent.
            return new BaseViewHolder<>(detach(header));
        }
        if (viewType == STATUS_TYPE) {
            if (noMoreView == null) {
                noMoreView = new TextView(parent.getContext());
                noMoreView.setText("没有更多了");
                noMoreView.setTextColor(0xFF999999);
                noMoreView.setGravity(Gravity.CENTER);
                // The 12dp top and bottom padding is converted to pixels with the screen density.
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                noMoreView.setPadding(0, pad, 0, pad);
                noMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder<>(detach(noMoreView));
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // Header and status rows fall outside the item range and get no setData.
        int index = position - headerCount();
        if (index >= 0 && index < data.size()) {
            holder.setData(data.get(index));
        }
    }

    // Header and status rows span the whole width in grids.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set when the adapter attaches gets the
        // full-width lookup.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_TYPE || type == STATUS_TYPE ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<T> holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int type = holder.getItemViewType();
        // Staggered grids have no span lookup, so header and status rows are marked full-span on
        // their layout params.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && (type == HEADER_TYPE || type == STATUS_TYPE)) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public void setHeader(View view) {
        header = view;
        // Adding or removing the header shifts every position, so the whole set is refreshed.
        notifyDataSetChanged();
    }

    public void showNoMore() {
        if (!showNoMore) {
            showNoMore = true;
            // Once the flag is set, getItemCount()-1 is the new last position, where the status
            // row now sits.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // The live list of items (without header and status rows).
    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // New items go after the existing ones and before the status row. With a header and three
        // items, adding two inserts at positions 4 and 5.
        int start = headerCount() + data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    // Removes every item and the "no more" row.
    public void clear() {
        data.clear();
        // Dropping the flag removes the no-more row, so the next page can show it again.
        showNoMore = false;
        notifyDataSetChanged();
    }

    // Removes the item at the given index of getData().
    public void remove(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            // The adapter position is the data index shifted by the header row.
            notifyItemRemoved(index + headerCount());
        }
    }

    public void remove(T item) {
        // indexOf uses equals and finds only the first match; a missing item gives -1, which
        // remove ignores.
        remove(data.indexOf(item));
    }
}
