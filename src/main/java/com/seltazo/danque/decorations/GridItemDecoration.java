/*
 * Draws grid lines in the lineColor colour between the cells of a RecyclerView grid.
 * getItemOffsets reserves size pixels to the right of and below each cell, and onDraw paints lines
 * into exactly that space. Both methods must therefore agree on which cells are in the last column
 * or last row, and lastColumn and lastRow decide that from the adapter position and span count
 * alone. The Builder holds the context and the showLastLine choice until build() is called.
 */
package com.seltazo.danque.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.seltazo.danque.R;

/**
 * Thin lines between the cells of a grid list: right of every cell but the last column, and
 * below every cell, except the last row unless showLastLine. Built with GridItemDecoration.Builder.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastLine;

    private GridItemDecoration(Builder builder) {
        paint.setColor(ContextCompat.getColor(builder.context, R.color.lineColor));
        // Line thickness is the screen density cut down to whole pixels, and it is never below 1:
        // density 2.75 gives 2, and 0.75 gives 1.
        size = Math.max(1, (int) builder.context.getResources().getDisplayMetrics().density);
        showLastLine = builder.showLastLine;
    }

    public static class Builder {
        private final Context context;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }

    /**
     * Any layout manager other than the two grid kinds counts as one column, so every cell is then
     * in the last column and gets no vertical line.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) return ((GridLayoutManager) lm).getSpanCount();
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getSpanCount();
        return 1;
    }

    private boolean lastColumn(int position, int span) {
        // Treats each item as taking one span: with span 3, positions 2, 5 and 8 end their rows.
        return (position + 1) % span == 0;
    }

    private boolean lastRow(int position, int span, int count) {
        // rest is how many items the last row holds. With count 7 and span 3, rest is 1, so only
        // position 6 is in the last row; count 6 gives rest 3, so positions 3 to 5 are.
        int rest = count % span == 0 ? span : count % span;
        return position >= count - rest;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position keeps the default empty offsets.
        if (position < 0) return;
        int span = spanCount(parent);
        int count = state.getItemCount();
        // Leaves a right gap for the vertical line and a bottom gap for the horizontal one, using
        // the same tests as onDraw so the lines fill these gaps exactly.
        outRect.set(0, 0, lastColumn(position, span) ? 0 : size,
                !showLastLine && lastRow(position, span, count) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) continue;
            if (!lastColumn(position, span)) {
                // The vertical line runs size pixels past the cell's bottom, so it also fills the
                // corner where it meets the horizontal line below.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            }
            if (showLastLine || !lastRow(position, span, count)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            }
        }
    }
}
