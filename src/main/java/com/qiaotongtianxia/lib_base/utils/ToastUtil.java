// lib_base: short toasts; an empty message shows nothing.
package com.qiaotongtianxia.lib_base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        // A null context or a null or empty message returns quietly, so callers need no check of
        // their own.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toast needs a thread with a looper, which is why UpLoadPicActivity calls this from
        // runOnUiThread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
