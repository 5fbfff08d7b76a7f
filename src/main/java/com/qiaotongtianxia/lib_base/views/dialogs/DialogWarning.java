// lib_base: a confirm / cancel question dialog.
package com.qiaotongtianxia.lib_base.views.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.qiaotongtianxia.lib_base.funinterfaces.IWarningDialog;

public class DialogWarning {
    private final Context context;
    private final IWarningDialog listener;
    /**
     * The labels are read only when show builds the dialog, so the setters must be called before
     * show.
     */
    private String positiveMsg = "确定";
    private String negativeMsg = "取消";

    public DialogWarning(Context context, IWarningDialog listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPositiveMsg(String positiveMsg) {
        this.positiveMsg = positiveMsg;
    }

    public void setNegativeMsg(String negativeMsg) {
        this.negativeMsg = negativeMsg;
    }

    public void show(String msg) {
        // Each call builds a new dialog. A null listener just closes it, and dismissing by back or
        // an outside touch calls neither method.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveMsg, (d, w) -> {
                    if (listener != null) listener.onConfirmListener();
                })
                .setNegativeButton(negativeMsg, (d, w) -> {
                    if (listener != null) listener.onCancelListener();
                })
                .show();
    }
}
