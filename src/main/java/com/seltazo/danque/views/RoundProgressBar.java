/*
 * Paints a full circle in the line colour as the track and, over it, a rounded arc in the main
 * colour. setMax and setProgress only store clamped values and invalidate. onDraw rebuilds the
 * centred square oval from the current size on every pass, so the ring follows any resize.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;

/**
 * Ring that fills clockwise from the top in proportion to progress / max.
 */
public class RoundProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = CommonUtils.dp2px(context, 3);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        ring.setColor(ContextCompat.getColor(context, R.color.lineColor));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(ContextCompat.getColor(context, R.color.mainColor));
    }

    public void setMax(int max) {
        // The floor of 1 keeps the sweep division in onDraw from dividing by zero, even for a max
        // of 0 or less.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..max: with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = CommonUtils.dp2px(getContext(), 40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the full stroke width so the track and the arc stay inside the view bounds.
        float r = Math.min(getWidth(), getHeight()) / 2f - ring.getStrokeWidth();
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawOval(oval, ring);
        // -90 starts at twelve o'clock. The float 360f keeps the sweep from being cut by integer
        // division: progress 25 of 100 gives 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / max, false, arc);
    }
}
