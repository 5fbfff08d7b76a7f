/*
 * Routes each scroll change of the page to just one of three listener callbacks: end of page, top
 * of page, or an ordinary scroll. With no listener set, only the WebView's own scroll handling
 * runs.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling, and whether the page reached its top or its end.
 */
public class ScrollWebView extends WebView {
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);

        void onPageEnd(int x, int y, int oldx, int oldy);

        void onPageTop(int x, int y, int oldx, int oldy);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) return;
        // getContentHeight is in page units; multiplying by getScale gives view pixels, comparable
        // with the scroll offset t.
        float contentHeight = getContentHeight() * getScale();
        // The end test comes first, so a page no taller than the view reports its end, not its
        // top, even at t = 0. The 1px slack absorbs rounding: for a 2000px page in an 800px view,
        // t = 1199 gives 1999 >= 1999.
        if (t + getHeight() >= contentHeight - 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
