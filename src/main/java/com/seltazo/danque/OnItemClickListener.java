/*
 * Callback for item taps and long presses, receiving the parent, the view, the item data and the
 * position.
 */
package com.seltazo.danque;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item的点击事件接口，将数据回调到外界
 */
public interface OnItemClickListener<T> {
    // 泛型，外界判断使用
    public void onItemClick(ViewGroup parent, View view, T data, int position);

    public boolean onItemLongClick(ViewGroup parent, View view, T data, int position);

}
