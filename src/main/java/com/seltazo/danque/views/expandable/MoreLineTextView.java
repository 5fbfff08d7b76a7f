package com.seltazo.danque.views.expandable;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Longer variant of ExpandableTextView: four lines until tapped.
 */
public class MoreLineTextView extends ExpandableTextView {

    public MoreLineTextView(Context context) {
        this(context, null);
    }

    public MoreLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
