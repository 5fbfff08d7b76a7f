/*
 * RecyclerView locked to a vertical linear layout. A runnable posted to the view scrolls it one
 * pixel per tick and reposts itself while running is true.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Vertical list that scrolls itself a little every few milliseconds between start() and stop(),
 * for tickers. Touches pass through it.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Milliseconds between one-pixel steps, about 62 px per second.
     */
    private static final long INTERVAL = 16;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting if a step still runs after stop.
            if (!running) return;
            scrollBy(0, 1);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void start() {
        // Clearing first means repeated start calls never leave two chains of steps running, which
        // would double the speed.
        stop();
        running = true;
        postDelayed(step, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false consumes no touch, so the user cannot drag the list.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so no pending step runs or reposts after the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
