package com.seltazo.danque.interfaces;

import android.view.View;

/** Click on one view of a list row: the row's data, the tapped view and the row position. */
public interface IViewClickListener<T> {
    void onClick(T data, View v, int position);
}
