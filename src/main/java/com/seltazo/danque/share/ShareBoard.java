/*
 * Collects share platforms and, on the first show, builds a full-width dialog anchored to the
 * bottom with one equal-width labelled button per platform, ordered by index. The dialog is cached
 * and reused across show calls until addPlatform clears it, so the next show rebuilds it. A tap
 * dismisses the dialog, then calls the listener with the platform and its keyword.
 */
package com.seltazo.danque.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A bottom dialog with one button per share platform; a tap closes it and tells the listener. */
public class ShareBoard {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    /**
     * Read when a button is tapped, not when the dialog is built, so a listener set after show
     * still receives taps.
     */
    private ShareBoardlistener listener;
    private Dialog dialog;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        return new SnsPlatform(showWord, keyword, icon, grayIcon, index);
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
        // Drops the cached dialog so the next show includes the new platform.
        dialog = null;
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        dialog.show();
    }

    // Labels and icons are the string/drawable resources so named; a missing label shows the name itself.
    private Dialog build() {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(activity);
        row.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, e.g. 48 at density 3.0.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        // Sorting a copy leaves platforms in insertion order.
        List<SnsPlatform> sorted = new ArrayList<>(platforms);
        // Ascending index: indexes 2, 0, 1 give buttons in the order 0, 1, 2. Equal indexes keep
        // insertion order because Collections.sort is stable.
        Collections.sort(sorted, (a, b) -> a.mIndex - b.mIndex);
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        for (final SnsPlatform p : sorted) {
            TextView item = new TextView(activity);
            // getIdentifier returns 0 when no string resource has that name, and then the raw name
            // becomes the label.
            int label = res.getIdentifier(p.mShowWord, "string", pkg);
            item.setText(label != 0 ? res.getString(label) : p.mShowWord);
            // Only mIcon is looked up, never mGrayIcon. A missing drawable leaves the button as
            // text only.
            int icon = res.getIdentifier(p.mIcon, "drawable", pkg);
            if (icon != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, icon), null, null);
            }
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the listener runs. The built dialog stays cached, so the
                    // next show reopens the same one.
                    d.dismiss();
                    if (listener != null) {
                        listener.onclick(p, p.mKeyword);
                    }
                }
            });
            // Width 0 with weight 1 gives every button an equal share of the row.
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        d.setContentView(row);
        // getWindow may return null, so bottom gravity and full width are applied only when a
        // window exists.
        if (d.getWindow() != null) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }
}
