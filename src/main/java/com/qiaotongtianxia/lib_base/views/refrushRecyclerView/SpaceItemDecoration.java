// lib_base: fixed spacing (in dp) around every list item.
package com.qiaotongtianxia.lib_base.views.refrushRecyclerView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Values are in dp and are turned into pixels for each item by the screen density, then truncated:
 * at density 2.75, 10 dp gives 27 px. Every item gets the same spacing on each side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float d = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (left * d), (int) (top * d), (int) (right * d), (int) (bottom * d));
    }
}
