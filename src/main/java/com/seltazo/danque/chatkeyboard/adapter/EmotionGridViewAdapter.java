/*
 * Adapter backing one emotion page: getCount adds one slot to the names, getItem returns null for
 * that extra slot, and getView draws each image from EmotionUtils by map type and name.
 */
package com.seltazo.danque.chatkeyboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltazo.danque.chatkeyboard.utils.EmotionUtils;

import java.util.List;

/**
 * One page of the emotion grid: a square cell per emotion name, then a delete key as the last
 * cell (GlobalOnItemClickManagerUtils treats the last position as delete).
 */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;
    private final int emotionMapType;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth, int emotionMapType) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
        this.emotionMapType = emotionMapType;
    }

    @Override
    public int getCount() {
        // One more than the names, for the delete key; 20 names give 21 cells.
        return emotionNames.size() + 1;
    }

    // The emotion key; null for the delete key.
    @Override
    public String getItem(int position) {
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when one is passed in, otherwise creates a new one.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Padding is an eighth of the cell, so a 120-pixel cell gets 15 pixels per side and leaves
        // a 90-pixel image area.
        int pad = itemWidth / 8;
        iv.setPadding(pad, pad, pad, pad);
        iv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        // The last position is always the delete key, whatever the page size.
        if (position == getCount() - 1) {
            iv.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            int res = EmotionUtils.getImgByName(emotionMapType, emotionNames.get(position));
            // A result of -1 means no image for the name; clearing the drawable keeps a recycled
            // view from showing its old emotion.
            if (res != -1) iv.setImageResource(res);
            else iv.setImageDrawable(null);
        }
        return iv;
    }
}
