package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;

/**
 * Long-press menu of a comment: 0 reply, 1 copy, 2 report and, when isDelete is 1, 3 delete.
 * The chosen index goes to the listener as both arguments.
 */
public class DialogComment {
    private final AlertDialog dialog;
    private IClickListener<Integer> iClickListener;

    public DialogComment(Context context, int isDelete) {
        String[] items = isDelete == 1 ? new String[]{"回复", "复制", "举报", "删除"}
                : new String[]{"回复", "复制", "举报"};
        dialog = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (iClickListener != null) iClickListener.onClick(which, which);
            }
        }).setNegativeButton("取消", null).create();
    }

    public void setiClickListener(IClickListener<Integer> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
