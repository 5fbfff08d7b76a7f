// lib_base: the app's storage folders.
package com.qiaotongtianxia.lib_base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppPath {
    private final Context context;

    public AppPath(Context context) {
        this.context = context;
    }

    // Folder for recorded videos, created when missing.
    public String getVideoPath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "video");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
