// lib_base: an EditText that gives up focus when the back key closes the keyboard.
package com.qiaotongtianxia.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BackEdit extends EditText {

    public BackEdit(Context context) {
        super(context);
    }

    public BackEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the back key before the keyboard handles it. Checking ACTION_UP clears
        // focus once per press rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        // Passing the event on to super leaves the usual back handling, so the keyboard still
        // closes.
        return super.onKeyPreIme(keyCode, event);
    }
}
