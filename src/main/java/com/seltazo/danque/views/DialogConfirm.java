/*
 * Collects an optional title, message and up to two button texts with their View listeners, then
 * builds a platform AlertDialog from them in show(). Each setter stores its value and returns the
 * same instance so calls chain, and builder() only starts the chain. Buttons are added only for
 * texts that are not null. Clicks pass through click(), which turns the dialog's callback into the
 * View listener's call.
 */
package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm dialog with a builder chain: builder().setGone().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show(). Only the parts that were set are shown.
 */
public class DialogConfirm {
    private final Context context;
    private String title;
    private String msg;
    private String negText;
    private String posText;
    private View.OnClickListener negListener;
    private View.OnClickListener posListener;

    public DialogConfirm(Context context) {
        this.context = context;
    }

    public DialogConfirm builder() {
        return this;
    }

    // Hides every part; each setter below shows its own part again.
    public DialogConfirm setGone() {
        title = null;
        msg = null;
        negText = null;
        posText = null;
        return this;
    }

    public DialogConfirm setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogConfirm setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogConfirm setNegativeButton(String text, View.OnClickListener listener) {
        negText = text;
        negListener = listener;
        return this;
    }

    // A null listener only closes the dialog.
    public DialogConfirm setPositiveButton(String text, View.OnClickListener listener) {
        posText = text;
        posListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        // A button is left out whenever its text is null, so after setGone() only the buttons set
        // again appear.
        if (negText != null) b.setNegativeButton(negText, click(negListener));
        if (posText != null) b.setPositiveButton(posText, click(posListener));
        b.show();
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener l) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the dialog's button constant, and getButton turns it back into the
                // button View that the listener expects.
                if (l != null) l.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
