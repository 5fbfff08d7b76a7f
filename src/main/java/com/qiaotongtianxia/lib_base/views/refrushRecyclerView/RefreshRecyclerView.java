// lib_base: a RecyclerView inside a SwipeRefreshLayout. Pulling down runs the refresh action; scrolling
// up to the end runs the load-more action once, until new rows arrive or the caller ends the load.
package com.qiaotongtianxia.lib_base.views.refrushRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame holds a SwipeRefreshLayout, which holds the RecyclerView, and both fill their parent.
 * Three flags gate load-more. loadMoreAble is the caller's switch and noMore is set by
 * disableNoMore. loading is set when the load-more action starts and is cleared by new adapter
 * data, dismissSwipeRefresh, disableNoMore or a refresh.
 */
public class RefreshRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private Action refreshAction;
    private Action loadMoreAction;
    private IScrollListener scrolled;
    private boolean loadMoreAble = true;
    private boolean noMore;
    private boolean loading;

    public interface IScrollListener {
        void scroll(RecyclerView recyclerView, int dy);
    }

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        swipe = new SwipeRefreshLayout(context);
        swipe.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(swipe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A pull clears noMore and loading so the fresh first page can load more again. Without a
        // refresh action the spinner is turned off at once, since nothing else would stop it.
        swipe.setOnRefreshListener(() -> {
            noMore = false;
            loading = false;
            if (refreshAction != null) {
                refreshAction.onAction();
            } else {
                swipe.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (scrolled != null) {
                    scrolled.scroll(rv, dy);
                }
                // Only a scroll toward the end (dy above zero) checks for load-more. The dy of 0
                // that RecyclerView reports after a layout does not.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        // Load-more runs only when an action is set, it is allowed, more pages exist, no load or
        // refresh is running, and the list can no longer scroll down, which means its end is
        // showing.
        if (loadMoreAction == null || !loadMoreAble || noMore || loading || swipe.isRefreshing()
                || recyclerView.canScrollVertically(1)) {
            return;
        }
        // The flag is set before the action runs. If the action adds rows at once, the observer's
        // reset is then not overwritten, and scroll events during the load don't start it again.
        loading = true;
        loadMoreAction.onAction();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    // New rows end a running load; emptying a RecyclerAdapter allows loading more again.
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The adapter must not be null. Only full changes and inserted ranges clear loading;
        // removed or changed items leave it set.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                if (RefreshRecyclerView.this.adapter instanceof RecyclerAdapter
                        && ((RecyclerAdapter<?>) RefreshRecyclerView.this.adapter).getData().isEmpty()) {
                    noMore = false;
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
            }
        });
    }

    public void setRefreshAction(Action action) {
        refreshAction = action;
    }

    public void setLoadMoreAction(Action action) {
        loadMoreAction = action;
    }

    public void setRefreshAble(boolean able) {
        swipe.setEnabled(able);
    }

    public void setLoadMoreAble(boolean able) {
        loadMoreAble = able;
    }

    public void setScrolled(IScrollListener listener) {
        scrolled = listener;
    }

    /**
     * Call this when a refresh or load ends without new rows, for example on failure, so the
     * spinner stops and the next scroll to the end tries again.
     */
    public void dismissSwipeRefresh() {
        swipe.setRefreshing(false);
        loading = false;
    }

    // No further pages: stops load-more until the next refresh or until the list is emptied.
    public void disableNoMore() {
        noMore = true;
        loading = false;
    }
}
