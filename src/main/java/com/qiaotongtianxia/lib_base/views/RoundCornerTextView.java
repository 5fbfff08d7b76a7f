// lib_base: a TextView whose solid background color is drawn with fully rounded ends.
package com.qiaotongtianxia.lib_base.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundCornerTextView extends TextView {

    public RoundCornerTextView(Context context) {
        super(context);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable bg = getBackground();
        // A plain colour background is swapped for a GradientDrawable of the same colour. After
        // that, later size changes only update the radius, and other background types are left
        // alone.
        if (bg instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) bg).getColor());
            setBackground(round);
            bg = round;
        }
        // A radius of half the height makes fully round ends: a 40px-high view gets a radius of
        // 20. mutate keeps a drawable shared from resources from changing for other views.
        if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg.mutate()).setCornerRadius(h / 2f);
        }
    }
}
