// Small working replacement for library HappyBubble: a dialog that shows the given content in a white
// rounded bubble beside the clicked view, with a small arrow pointing at it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class BubbleDialog extends Dialog {
    /** Where the bubble stands relative to the clicked view. */
    public enum Position { LEFT }

    private View content;
    private View clickedView;
    private Position position = Position.LEFT;
    private boolean calBar;
    private View root;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        content = view;
        root = null;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /**
     * This stub's Position has only LEFT, so every bubble opens to the left of the clicked view;
     * HappyBubble's Position also has TOP, RIGHT and BOTTOM.
     */
    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** No dimming behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    /** true: the window is placed below the status bar, so its height is taken off the screen y. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    @Override
    public void show() {
        if (root == null && content != null) {
            root = buildBubble();
            setContentView(root);
        }
        if (root != null && clickedView != null) place();
        super.show();
    }

    private View buildBubble() {
        Context c = getContext();
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout bubble = new FrameLayout(c);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * d);
        bubble.setBackground(bg);
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        bubble.addView(content);
        row.addView(bubble);
        row.addView(new Arrow(c), new LinearLayout.LayoutParams(Math.round(8 * d), Math.round(16 * d)));
        return row;
    }

    // Beside the clicked view (LEFT: to its left), centred on it vertically.
    private void place() {
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        int y = loc[1] + clickedView.getHeight() / 2 - root.getMeasuredHeight() / 2;
        if (calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) y -= getContext().getResources().getDimensionPixelSize(id);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        int x = position == Position.LEFT ? loc[0] - root.getMeasuredWidth() : loc[0];
        lp.x = Math.max(0, x);
        lp.y = Math.max(0, y);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    // White triangle pointing right, at the clicked view.
    private static class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), getHeight() / 2f);
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
