package com.seltazo.danque.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Even spacing between the cells of a grid list that is rvWidth pixels wide: divider pixels
 * between columns and between rows, and also around the outside when includeEdge is set.
 * By default cells are made square and each gets the divider below it too.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int rvWidth;
    private final int divider;
    private final boolean includeEdge;
    private boolean calcHeight = true;
    private boolean bottomUseDivHeight = true;

    public GridDividerItemDecoration(Context context, int rvWidth, int divider, boolean includeEdge) {
        this.rvWidth = rvWidth;
        this.divider = divider;
        this.includeEdge = includeEdge;
    }

    // Whether each cell's height is set to its width.
    public void setCalcHeight(boolean calcHeight) {
        this.calcHeight = calcHeight;
    }

    // Whether each cell also gets the divider as bottom spacing.
    public void setBottomUseDivHeight(boolean bottomUseDivHeight) {
        this.bottomUseDivHeight = bottomUseDivHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int span = 1;
        int column = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            span = ((GridLayoutManager) lm).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            span = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (column < 0) column = position % span;
        if (includeEdge) {
            outRect.left = divider - column * divider / span;
            outRect.right = (column + 1) * divider / span;
        } else {
            outRect.left = column * divider / span;
            outRect.right = divider - (column + 1) * divider / span;
        }
        boolean firstRow = position < span;
        if (bottomUseDivHeight) {
            outRect.bottom = divider;
            if (includeEdge && firstRow) outRect.top = divider;
        } else if (includeEdge || !firstRow) {
            outRect.top = divider;
        }
        if (calcHeight) {
            int gaps = includeEdge ? span + 1 : span - 1;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (rvWidth - gaps * divider) / span;
        }
    }
}
