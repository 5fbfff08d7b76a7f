/*
 * Adapts a list of FoundModelBean to a grid by inflating item_grid_cell rows and reusing recycled
 * ones. Each call looks up the image and title views again rather than keeping a holder.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.FoundModelBean;

import java.util.List;

/**
 * Grid of discovery entries: picture and title. The grid's own item listener handles taps.
 */
public class FoundGridAdapter extends BaseAdapter {
    private Context context;
    private List<FoundModelBean> list;

    public FoundGridAdapter(Context context, List<FoundModelBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FoundModelBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated cell needs its delete icon hidden, since a recycled cell already
        // had it hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_cell, parent, false);
            convertView.findViewById(R.id.iv_del).setVisibility(View.GONE);
        }
        FoundModelBean bean = list.get(position);
        // The picture is set on every call so a recycled cell does not keep another entry's image.
        Glide.with(context).load(bean.getImg()).into((ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        return convertView;
    }
}
