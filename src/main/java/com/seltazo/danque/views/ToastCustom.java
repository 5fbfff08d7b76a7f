/*
 * Builds a toast view in code: white 16sp text after a fixed label, on a rounded, partly
 * transparent black background, shown briefly at the centre of the screen. It uses the application
 * context for the view and the toast instead of the caller's context.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;

/**
 * Centred toast announcing points earned, e.g. "积分 +5".
 */
public class ToastCustom {

    public static void showToast(Context context, String points) {
        Context app = context.getApplicationContext();
        TextView tv = new TextView(app);
        tv.setText("积分 +" + points);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int p = CommonUtils.dp2px(app, 16);
        // With p = 16dp the sides get 32dp and the top and bottom 16dp, and the same p is the
        // corner radius.
        tv.setPadding(p * 2, p, p * 2, p);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC out of 0xFF leaves the black about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(p);
        tv.setBackground(bg);
        Toast toast = new Toast(app);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
