/*
 * Adapter that turns a list of strings into an effectively endless column of text rows by
 * reporting a huge item count and wrapping each position back into the list.
 */
package com.seltazo.danque.views;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltazo.danque.R;

import java.util.List;

/**
 * Endless ticker rows for AutoPollRecyclerView: row n shows entry n % size of the list.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.Holder> {
    private final List<String> list;

    public AutoPollAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jifen_tx_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Wraps the position: with 3 entries, position 7 shows entry 1, so scrolling never runs
        // out of rows.
        holder.text.setText(list.get(position % list.size()));
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows, which also keeps the modulo above from dividing by
        // zero.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            // The row layout must contain a TextView with this id, or text stays null and binding
            // fails.
            text = (TextView) view.findViewById(R.id.qiandao_count1);
        }
    }
}
