/*
 * Caps the text at a line count fixed at construction and ends it with an ellipsis; a click
 * toggles between that cap and no cap. The protected constructor lets subclasses choose the
 * collapsed count, and the public constructors pass 2. Any click listener set on the view later
 * replaces the toggle.
 */
package com.seltazo.danque.views.expandable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text that shows its first lines with an ellipsis; a tap expands it to full length and back.
 */
public class ExpandableTextView extends TextView {
    private final int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 2);
    }

    protected ExpandableTextView(Context context, AttributeSet attrs, int collapsedLines) {
        super(context, attrs);
        this.collapsedLines = collapsedLines;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE serves as no line limit while expanded.
                setMaxLines(expanded ? Integer.MAX_VALUE : ExpandableTextView.this.collapsedLines);
            }
        });
    }
}
