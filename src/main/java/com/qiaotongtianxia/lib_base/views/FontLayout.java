// lib_base: a LinearLayout whose texts follow the font size setting (SPUtil INFOS/INFOS_SYS_FONT_SIZE, 18 = normal).
package com.qiaotongtianxia.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.utils.SPUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class FontLayout extends LinearLayout {
    /**
     * The value 18 is both the default and the divisor. A stored 21 gives a scale of 21/18≈1.167,
     * so a 15px text becomes 17.5px.
     */
    private static final int NORMAL = 18;
    /**
     * Weak keys let detached TextViews be collected. Keeping the first-seen pixel size stops
     * repeated change() calls from compounding the scale.
     */
    private final Map<TextView, Float> baseSizes = new WeakHashMap<>();

    public FontLayout(Context context) {
        super(context);
    }

    public FontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Rescales every text inside from its first-seen size by the stored setting.
    public void change() {
        // The float divisor avoids integer division, which would give 1 for every setting from 18
        // to 35.
        float scale = SPUtil.getInt(getContext(), "INFOS", "INFOS_SYS_FONT_SIZE", NORMAL) / (float) NORMAL;
        apply(this, scale);
    }

    private void apply(View view, float scale) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            Float base = baseSizes.get(tv);
            if (base == null) {
                // getTextSize is in pixels, which is why the new size is set with COMPLEX_UNIT_PX.
                // A view added later records its size at the first change() that reaches it.
                base = tv.getTextSize();
                baseSizes.put(tv, base);
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, base * scale);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), scale);
            }
        }
    }
}
