// Small working replacement for library Android-PickerView: a dialog holding the picker wheels
// with 取消/确定 buttons; 确定 hands the choice to the subclass.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BasePickerView {
    protected final Context context;
    private final String title;

    protected BasePickerView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /** The wheels, built fresh for each show. */
    protected abstract View createContent();

    /** Called on 确定 with the view given to show(View). */
    protected abstract void onConfirm(View clicked);

    public void show(final View clicked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(createContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm(clicked);
                    }
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }
}
