package com.seltazo.danque.adapters;

import android.content.Context;

/**
 * Collected video articles; the row button cancels the collection.
 */
public class MineCollVideoAdapter extends BrowseAdapter {
    public MineCollVideoAdapter(Context context) {
        super(context, "取消收藏");
    }
}
