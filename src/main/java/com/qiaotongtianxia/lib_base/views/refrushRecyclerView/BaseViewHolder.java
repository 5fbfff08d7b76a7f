// lib_base: a row holder of RecyclerAdapter; subclasses bind the item in setData.
package com.qiaotongtianxia.lib_base.views.refrushRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        this.data = data;
    }
}
