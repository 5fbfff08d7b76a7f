// Small working replacement for library RoundedImageView: an ImageView clipped to rounded corners or an
// oval, read from the layout attributes riv_corner_radius / riv_oval when the app declares them.
package com.itheima.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * onDraw clips the canvas to an oval or rounded rectangle over the whole view, padding included,
 * then restores it; with no oval and a radius of zero or less it draws unclipped.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        int radiusAttr = getResources().getIdentifier("riv_corner_radius", "attr", context.getPackageName());
        if (radiusAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
            cornerRadius = a.getDimension(0, 0);
            a.recycle();
        }
        int ovalAttr = getResources().getIdentifier("riv_oval", "attr", context.getPackageName());
        if (ovalAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ovalAttr});
            oval = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
