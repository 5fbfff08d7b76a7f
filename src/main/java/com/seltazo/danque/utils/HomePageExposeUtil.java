/*
 * Adds a scroll listener to a RecyclerView. On every scroll step, and again when scrolling
 * settles, it walks the layout manager's visible positions. For each position it tells the
 * listener whether the view shows at least half its height and half its width. Positions are
 * reported again on every pass, both shown and not shown, so the listener receives repeats.
 */
package com.seltazo.danque.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.seltazo.danque.interfaces.OnItemExposeListener;

/** Reports, after each scroll, which list rows are at least half on screen (ad exposure). */
public class HomePageExposeUtil {
    private RecyclerView recyclerView;
    private OnItemExposeListener listener;

    public void setRecyclerItemExposeListener(RecyclerView recyclerView, OnItemExposeListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleVisibleItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Runs on every scroll delta, so this whole pass repeats many times during a
                // scroll.
                handleVisibleItems();
            }
        });
    }

    private void handleVisibleItems() {
        // Returns early when nothing is set, when the list or an ancestor is hidden, when no part
        // of the list is on screen, or when there is no adapter.
        if (recyclerView == null || listener == null || !recyclerView.isShown()
                || !recyclerView.getGlobalVisibleRect(new Rect()) || recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int first, last;
        // Checked before the staggered case; GridLayoutManager extends LinearLayoutManager and so
        // takes this branch.
        if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid returns one position per span. The smallest first and largest last
            // bound the range, e.g. spans [4,5] and [6,7] give 4 to 7.
            first = min(((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null));
            last = max(((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null));
        } else {
            // Any other layout manager reports nothing.
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        // Starts at 0 when first is -1, meaning nothing is visible, and stops at the item count.
        // With last at -1 the loop does not run.
        for (int i = Math.max(first, 0); i <= last && i < count; i++) {
            View view = manager.findViewByPosition(i);
            Rect rect = new Rect();
            boolean shown = view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                    && rect.height() * 2 >= view.getMeasuredHeight() && rect.width() * 2 >= view.getMeasuredWidth();
            listener.onItemViewVisible(shown, i);
        }
    }

    private static int min(int[] a) {
        int m = Integer.MAX_VALUE;
        // Negative entries, from spans with no visible item, are skipped so they cannot pull the
        // minimum below 0. The result is -1 when every span is empty.
        for (int v : a) if (v >= 0) m = Math.min(m, v);
        return m == Integer.MAX_VALUE ? -1 : m;
    }

    private static int max(int[] a) {
        int m = -1;
        // Negatives never exceed the starting -1, so empty spans are ignored here as well.
        for (int v : a) m = Math.max(m, v);
        return m;
    }
}
