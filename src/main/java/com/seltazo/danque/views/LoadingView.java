/*
 * Draws a 270-degree arc in the main colour and turns it by redrawing at the animator's latest
 * angle. The constructor builds the paint and the animator, whose update listener stores the angle
 * and invalidates; onDraw reads that angle as the arc's start. Hiding or detaching only cancels
 * the animator, so a view that comes back needs another start() call to turn again.
 */
package com.seltazo.danque.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;

/**
 * Spinning arc shown while content loads. start() runs it; it stops when hidden or detached.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * One turn from 0 to 360 degrees; the constructor makes it repeat endlessly at constant speed,
     * one turn per second.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 3dp stroke width also sets the inset of the arc in onDraw.
        paint.setStrokeWidth(CommonUtils.dp2px(context, 3));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, R.color.mainColor));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // The cast holds because ofFloat animates Float values.
                angle = (float) a.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void start() {
        // The isStarted guard keeps a second call during a turn from starting the animator again.
        if (!animator.isStarted()) animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is the wanted size; resolveSize keeps it under AT_MOST and UNSPECIFIED, caps it at
        // an AT_MOST limit, and gives way to an EXACTLY size.
        int size = CommonUtils.dp2px(getContext(), 40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only cancels; turning visible again does not resume the spin.
        if (visibility != VISIBLE) animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the view leaves the window so the repeating animator stops invalidating
        // a detached view.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is inset by the whole stroke width so the half of the stroke outside the
        // circle stays inside the view: a 120px view with a 9px stroke gives r = 51, an oval from
        // 9 to 111 and a stroke reaching 4.5 to 115.5.
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // Angles run clockwise from three o'clock, so the 90-degree gap moves with angle; false
        // draws an open arc with no lines to the centre.
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
