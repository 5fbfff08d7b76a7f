// Small working replacement for library SmartRefreshLayout: pull-to-refresh (SwipeRefreshLayout spinner) plus
// load-more that fires when the content is scrolled to its end or pulled up past it, with a ClassicsFooter bar.
// Its one child from the layout is the content (a list, or a view holding one).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsFooter footer;
    private final View spinner;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    // Reaching the end fires load-more once; the content must leave the end before it fires again.
    private boolean armed = true;

    // Scrolls anywhere in the window (lists, scroll views, web views) are seen here on draw.
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkEnd();
        }
    };
    // A RecyclerView content also reports its scrolls directly, at once.
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkEnd();
        }
    };
    private RecyclerView watchedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = getChildAt(0);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    setRefreshing(false);
                } else {
                    notifyRefresh();
                }
            }
        });
    }

    @Override
    public RefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) removeView(footer);
        footer = newFooter;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateFooter();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || loading || isRefreshing()) return false;
        setRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing()) notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        updateFooter();
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // A new refresh starts from the first page, so paging is allowed again.
    private void notifyRefresh() {
        noMoreData = false;
        armed = true;
        updateFooter();
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    // While loading, the footer's show/hide resizes the content; those moves are not user scrolls.
    private void checkEnd() {
        View content = findScrollable(this);
        if (loading || content == null || !isShown()) return;
        if (content.canScrollVertically(1)) {
            armed = true;
        } else if (armed && content.canScrollVertically(-1)) {
            armed = false;
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || noMoreData || isRefreshing() || loadMoreListener == null) return;
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore(this);
    }

    private void updateFooter() {
        if (footer == null) return;
        boolean show = enableLoadMore && (loading || noMoreData);
        footer.setNoMoreData(!loading);
        footer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // The content is the first child other than SwipeRefreshLayout's own spinner and the footer.
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child != footer) return child;
        }
        return null;
    }

    // The first vertically scrolling view inside the content (a list, a scroll view or a web view).
    private View findScrollable(View v) {
        if (v == this) v = content();
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.support.v4.view.ScrollingView || v instanceof AbsListView
                || v instanceof ScrollView || v instanceof WebView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrollable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        View v = findScrollable(this);
        return v != null ? v.canScrollVertically(-1) : super.canChildScrollUp();
    }

    // Pulling up past the end of content that does not fill the screen also loads more.
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && target instanceof ViewGroup && ((ViewGroup) target).getChildCount() > 0) {
            startLoadMore();
        }
    }

    // The content gives up the footer's height while the footer shows.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (footer == null || footer.getVisibility() == View.GONE || content == null) return;
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        footer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, h - footer.getMeasuredHeight()), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View content = content();
        if (footer == null || footer.getVisibility() == View.GONE || content == null) return;
        int left = getPaddingLeft();
        int top = content.getTop();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        int bottom = getMeasuredHeight() - getPaddingBottom();
        footer.layout(left, bottom - footer.getMeasuredHeight(), left + footer.getMeasuredWidth(), bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        View list = findScrollable(this);
        if (list instanceof RecyclerView) {
            watchedList = (RecyclerView) list;
            watchedList.removeOnScrollListener(listWatcher);
            watchedList.addOnScrollListener(listWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (watchedList != null) watchedList.removeOnScrollListener(listWatcher);
        watchedList = null;
        super.onDetachedFromWindow();
    }
}
