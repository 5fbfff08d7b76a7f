package com.seltazo.danque.chatkeyboard.emotionkeyboardview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;

/**
 * Row of page dots under the emotion pager; the dot of the current page is highlighted.
 */
public class EmojiIndicatorView extends LinearLayout {
    private int current;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    // Builds count dots and highlights the first.
    public void initIndicator(int count) {
        removeAllViews();
        int size = CommonUtils.dp2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            addView(dot, lp);
        }
        current = 0;
        paint();
    }

    // Moves the highlight from one page's dot to another's.
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        if (nextPosition < 0 || nextPosition >= getChildCount()) return;
        current = nextPosition;
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.color_hui : R.color.lineColor));
            getChildAt(i).setBackground(d);
        }
    }
}
