/*
 * A StaggeredGridLayoutManager with no changes; its constructor only passes the span count and
 * orientation to the base class.
 */
package com.seltazo.danque.params;

import android.support.v7.widget.StaggeredGridLayoutManager;

/** Staggered grid of the two-column feeds. */
public class MMStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MMStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
