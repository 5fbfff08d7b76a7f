package com.seltazo.danque.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of RadioButton tabs with an indicator under the checked one. A tap checks the tab and
 * calls ITabClickListener; scrollTo only checks a tab (for pager swipes), without the listener.
 * Mode 1 (default) shares the width equally, mode 0 lets the tabs keep their own width and scroll.
 */
public class TabsLayout extends HorizontalScrollView {
    private final RadioGroup group;
    private final List<RadioButton> buttons = new ArrayList<>();
    private final List<Float> baseSizes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indicatorRatio = 0.5f;
    private int indicatorHeight;
    private int scrollMode = 1;
    private int checked = -1;
    private ITabClickListener iTabClickListener;

    public interface ITabClickListener {
        void onTabClick(int position);
    }

    public TabsLayout(Context context) {
        this(context, null);
    }

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        group = new RadioGroup(context);
        group.setOrientation(LinearLayout.HORIZONTAL);
        addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = CommonUtils.dp2px(context, 2);
        paint.setColor(ContextCompat.getColor(context, R.color.mainColor));
    }

    public void addRBs(List<RadioButton> rbs) {
        group.removeAllViews();
        buttons.clear();
        baseSizes.clear();
        checked = -1;
        for (int i = 0; i < rbs.size(); i++) {
            final int index = i;
            RadioButton rb = rbs.get(i);
            rb.setId(View.generateViewId());
            rb.setButtonDrawable(null);
            rb.setGravity(Gravity.CENTER);
            rb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollTo(index, true);
                    if (iTabClickListener != null) iTabClickListener.onTabClick(index);
                }
            });
            buttons.add(rb);
            baseSizes.add(rb.getTextSize());
            group.addView(rb);
        }
        applyMode();
    }

    // Adds the tabs and checks the one at index. The new tabs have no sizes until they are laid
    // out, so the scroll to the checked tab is repeated after that.
    public void addRBs1(List<RadioButton> rbs, int index) {
        addRBs(rbs);
        scrollTo(index, false);
        post(() -> scrollTo(checked, false));
    }

    public void setiTabClickListener(ITabClickListener iTabClickListener) {
        this.iTabClickListener = iTabClickListener;
    }

    public void scrollTo(int index) {
        scrollTo(index, true);
    }

    // Checks tab index and brings it into view, smoothly or at once.
    public void scrollTo(int index, boolean smooth) {
        if (index < 0 || index >= buttons.size()) return;
        checked = index;
        RadioButton rb = buttons.get(index);
        rb.setChecked(true);
        int x = rb.getLeft() - (getWidth() - rb.getWidth()) / 2;
        if (smooth) smoothScrollTo(x, 0);
        else scrollTo(x, 0);
        invalidate();
    }

    public void setIndicatorColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    // Indicator width as a share of the tab width, and its height in pixels.
    public void setIndicatorWH(float widthRatio, int height) {
        indicatorRatio = widthRatio;
        indicatorHeight = height;
        invalidate();
    }

    public void setScrollMode(int mode) {
        scrollMode = mode;
        applyMode();
    }

    // Rescales the tab texts by the stored font size setting (18 = normal).
    public void change() {
        float scale = SPUtil.getInt(getContext(), "INFOS", "INFOS_SYS_FONT_SIZE", 18) / 18f;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizes.get(i) * scale);
        }
    }

    private void applyMode() {
        int pad = CommonUtils.dp2px(getContext(), 12);
        for (RadioButton rb : buttons) {
            RadioGroup.LayoutParams lp = scrollMode == 1
                    ? new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rb.setLayoutParams(lp);
            rb.setPadding(pad, pad / 2, pad, pad / 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (checked < 0 || checked >= buttons.size()) return;
        View tab = buttons.get(checked);
        float w = tab.getWidth() * indicatorRatio;
        float left = tab.getLeft() + (tab.getWidth() - w) / 2;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + w, getHeight(), paint);
    }
}
