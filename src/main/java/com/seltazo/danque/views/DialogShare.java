/*
 * Lists three fixed share targets in an AlertDialog and reports the tapped one to the listener as
 * its label and its index in TARGETS. Without a listener a tap only closes the dialog.
 */
package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;

/**
 * Share target picker: 0 WeChat friend, 1 WeChat Moments, 2 QQ. The listener gets the label and
 * the index.
 */
public class DialogShare {
    private static final String[] TARGETS = {"微信好友", "微信朋友圈", "QQ好友"};
    private final Context context;
    private IClickListener<String> iClickListener;

    public DialogShare(Context context) {
        this.context = context;
    }

    public void setiClickListener(IClickListener<String> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("分享到").setItems(TARGETS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // which is the tapped row, and it indexes TARGETS directly because the rows come
                // from that array.
                if (iClickListener != null) iClickListener.onClick(TARGETS[which], which);
            }
        }).setNegativeButton("取消", null).show();
    }
}
