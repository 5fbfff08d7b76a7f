/*
 * Draws section headers for a vertical RecyclerView whose items carry a suspension text.
 * getItemOffsets reserves a gap above the first item and above each item whose text differs from
 * the previous one. onDraw paints a header bar into each such gap, and onDrawOver paints a pinned
 * header for the first visible item across the top of the list. All three read the list set
 * through setDatas by position, so that list must match the adapter's order and size. Bar height
 * and text size are scaled by the font-size setting read once in the constructor, and one Paint is
 * shared and recoloured before every draw.
 */
package com.seltazo.danque.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.qiaotongtianxia.lib_base.funinterfaces.Suspension;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.utils.FontCalc;

import java.util.List;

public class SuspensionBarDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight = 80;
    private Context mContext;
    private List<? extends Suspension> mBeans;
    private final Rect mBounds = new Rect();
    private Paint mPaint;
    /**
     * Height of the strip drawn above each in-list bar. It is added to the reserved offset for
     * every header except the one at position 0.
     */
    private int spaceHeight = 0;
    /**
     * Stored font-size setting. drawTitleBar and onDrawOver each declare a local named size, so
     * they read this field as this.size.
     */
    private int size;

    public SuspensionBarDecoration(Context context) {
        mContext = context;
        size = SPUtil.getInt(context, "INFOS", "INFOS_SYS_FONT_SIZE", 18);
        // Example: if dp2px returns 132 for 44 dp and calcScale returns 1.0 for the stored
        // setting, dividerHeight is 132; a larger scale makes every bar taller.
        dividerHeight = (int) (CommonUtils.dp2px(mContext, 44) * FontCalc.calcScale(size));
        spaceHeight = CommonUtils.dp2px(mContext, 10);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // With centre alignment, drawText's x is the text's midpoint, so the draw methods add half
        // the measured width to start the text at the 15 dp inset.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDatas(List<? extends Suspension> mBeans) {
        // The list is kept by reference and read by position, so it must stay in step with the
        // adapter's data.
        this.mBeans = mBeans;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null)
            return;
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
            // This is the layout position, whereas getItemOffsets uses the adapter position; the
            // two can differ while adapter changes are still pending.
            int position = param.getViewLayoutPosition();
            // A null or empty list, or a position outside it, draws nothing for that child.
            if (mBeans != null && mBeans.size() != 0) {
                if (mBeans.size() > position && position >= 0) {
                    // Position 0 always gets a bar, and later positions only when their text is
                    // non-empty and differs from the previous one. Example: texts A, A, B draw
                    // bars above items 0 and 2.
                    if (position == 0) {
                        drawTitleBar(c, parent, view, mBeans.get(position));
                    } else if (position > 0) {
                        if (!TextUtils.isEmpty(mBeans.get(position).getSuspensionText()) && !mBeans.get(position).getSuspensionText().equals(mBeans.get(position - 1).getSuspensionText())) {
                            //不同
                            drawTitleBar(c, parent, view, mBeans.get(position));
                        }
                    }
                }
            }
        }
        c.restore();
    }

    private void drawTitleBar(Canvas c, RecyclerView parent, View childView, Suspension bean) {
        int left = 0;
        int right = parent.getWidth();
        parent.getDecoratedBoundsWithMargins(childView, mBounds);
        // Adding translationY keeps the bar attached to its item while the item is animated.
        int top = Math.round(mBounds.top + ViewCompat.getTranslationY(childView));
        int bottom = dividerHeight + top;
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.mainBg));
        // From the top down: a spaceHeight strip in the page background colour, then a white area
        // of dividerHeight ending at bottom + spaceHeight, with a line on its last pixel row.
        c.drawRect(left, top, right, top + spaceHeight, mPaint);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        c.drawRect(0, top + spaceHeight, right, bottom + spaceHeight, mPaint);

        float size = 15;
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, mContext.getResources().getDisplayMetrics());
        mPaint.setTextSize((float) (fontSize * FontCalc.calcScale(this.size)));
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.blackText));
        int imageLeft = CommonUtils.dp2px(mContext, 15);
        String title = bean.getSuspensionText();
        // The baseline is placed descent pixels above bottom, so descenders end at bottom.
        float baseLine = bottom - Math.abs(mPaint.getFontMetrics().descent);
        c.drawText(title, imageLeft + mPaint.measureText(title) / 2, baseLine, mPaint);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.lineColor));
        int padding = CommonUtils.dp2px(mContext, 15);
        c.drawLine(padding, bottom + spaceHeight - 1, right, bottom + spaceHeight - 1, mPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // This is NO_POSITION (-1) when nothing is laid out, and the range check below then skips
        // drawing.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (mBeans != null && mBeans.size() != 0) {
            if (mBeans.size() > firstVisibleItemPosition && firstVisibleItemPosition >= 0) {
                // Unlike onDraw, there is no empty-text check here: the pinned bar shows whatever
                // text the first visible item has, so it changes as soon as another section's
                // first item reaches the top.
                String title = mBeans.get(firstVisibleItemPosition).getSuspensionText();
                int bottom = dividerHeight + parent.getPaddingTop();
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
                // This is drawn after the children, so on every frame it covers the top
                // dividerHeight pixels inside the list's padding.
                c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + dividerHeight, mPaint);

                float fontSize = 15;
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, mContext.getResources().getDisplayMetrics());
                mPaint.setTextSize((float) (size * FontCalc.calcScale(this.size)));
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.blackText));
                int imageLeft = CommonUtils.dp2px(mContext, 15);
                // Centres the text in the bar. Example: top padding 0, bottom 132, ascent -40, descent 10 gives
                // 66 + (40 - 10) / 2 = 81. (paddingTop + bottom) / 2 is integer division.
                float baseLine = (parent.getPaddingTop() + bottom) / 2 + (Math.abs(mPaint.getFontMetrics().ascent) - mPaint.getFontMetrics().descent) / 2;
                c.drawText(title, imageLeft + mPaint.measureText(title) / 2, baseLine, mPaint);
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.lineColor));
                int padding = CommonUtils.dp2px(mContext, 15);
                c.drawLine(padding, bottom - 1, parent.getWidth(), bottom - 1, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position. NO_POSITION (-1), as for a view being removed, falls to the else
        // branch.
        int position = parent.getChildAdapterPosition(view);
        if (mBeans != null && mBeans.size() != 0 && mBeans.size() > position && position >= 0) {
            if (position == 0) {
                // The first item gets only dividerHeight, without the spaceHeight strip.
                outRect.set(0, dividerHeight, 0, 0);
            } else if (position > 0) {
                // An item with empty text gets no header, and outRect is left as it was passed in.
                if (TextUtils.isEmpty(mBeans.get(position).getSuspensionText())) return;
                if (!mBeans.get(position).getSuspensionText().equals(mBeans.get(position - 1).getSuspensionText())) {
                    //不同
                    outRect.set(0, dividerHeight + spaceHeight, 0, 0);
                }
            }
        } else {
            // The base implementation is used when the list is absent or the position is out of
            // range.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

}
