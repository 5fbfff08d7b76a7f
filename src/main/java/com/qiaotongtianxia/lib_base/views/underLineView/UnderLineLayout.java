// lib_base: a horizontal row with a thin divider line along its bottom.
package com.qiaotongtianxia.lib_base.views.underLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnderLineLayout extends LinearLayout {
    private final Paint paint = new Paint();

    public UnderLineLayout(Context context) {
        this(context, null);
    }

    public UnderLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE5E5E5);
        // The line is half a dp thick but never thinner than 1 px: density 3 gives 1.5 px and
        // density 1 gives 1 px.
        paint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density / 2));
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the line on top of them.
        super.dispatchDraw(canvas);
        // The line is raised by half the stroke so the whole stroke fits inside the bottom edge.
        // It starts at the left padding and runs to the full width.
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(getPaddingLeft(), y, getWidth(), y, paint);
    }
}
