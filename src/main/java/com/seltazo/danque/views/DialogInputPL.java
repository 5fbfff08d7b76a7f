/*
 * Shows one long-lived EditText inside a new AlertDialog on every show(), with send and cancel
 * buttons and a dismiss callback. The edit box is built once in the constructor with a default
 * hint and 16dp padding, and setHint replaces that hint. On send the trimmed text is checked.
 * Empty text only raises a toast. Otherwise the listener gets the text and the current hint.
 */
package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;

/**
 * Comment input: an edit box with send and cancel. Send hands the text and the hint it was
 * written under to onInputFinish; closing the dialog in any way calls onDismiss.
 */
public class DialogInputPL {
    private final Context context;
    /**
     * Created once for the whole object and never cleared, so text typed before stays in the box
     * across later shows.
     */
    private final EditText editText;
    private DialogInputListener dialogInputListener;

    public interface DialogInputListener {
        void onInputFinish(String content, String type);

        void onDismiss();
    }

    public DialogInputPL(Context context) {
        this.context = context;
        editText = new EditText(context);
        editText.setHint("写下你的评论~");
        editText.setMinLines(2);
        int p = CommonUtils.dp2px(context, 16);
        editText.setPadding(p, p, p, p);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setDialogInputListener(DialogInputListener dialogInputListener) {
        this.dialogInputListener = dialogInputListener;
    }

    public void show() {
        // A view can have only one parent, and after an earlier show the EditText still sits in
        // the old dialog's layout, so it is detached before the new dialog takes it.
        if (editText.getParent() != null) {
            ((ViewGroup) editText.getParent()).removeView(editText);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(editText)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String content = editText.getText().toString().trim();
                        // The positive button closes the dialog even when the text is empty, so
                        // the toast is the only response to an empty send.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShort(context, "请输入内容");
                        } else if (dialogInputListener != null) {
                            // String.valueOf turns a null hint into the text "null" instead of
                            // throwing.
                            dialogInputListener.onInputFinish(content, String.valueOf(editText.getHint()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (dialogInputListener != null) dialogInputListener.onDismiss();
                    }
                }).create();
        // The window is reached through create() before show(), so the soft keyboard mode is in
        // place when the dialog first appears and the keyboard opens with it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        editText.requestFocus();
    }
}
