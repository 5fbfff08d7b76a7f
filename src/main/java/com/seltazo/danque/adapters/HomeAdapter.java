package com.seltazo.danque.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.beans.Art;

/**
 * Home article rows below the banner header, without a delete button.
 */
public class HomeAdapter extends BrowseAdapter {
    public static final int VIDEO = 5;

    public HomeAdapter(Context context) {
        super(context, null);
    }

    /** VIDEO when a loaded article carries a video, else 0. */
    public int getType() {
        for (Art art : getData()) {
            if (!TextUtils.isEmpty(art.getVideo())) return VIDEO;
        }
        return 0;
    }

    /** Applies the font size setting to every row made so far. */
    public void change() {
        for (FontLayout f : fonts) f.change();
    }
}
