// lib_base: SharedPreferences access by file name and key.
package com.qiaotongtianxia.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static SharedPreferences sp(Context context, String file) {
        // Each file name is its own private preference file shared across the app. Request reads
        // "apptoken" and "dqDeviceId" through this class.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String file, String key, String value) {
        // apply returns before the disk write, but later reads in this process already see the new
        // value.
        sp(context, file).edit().putString(key, value).apply();
    }

    public static void save(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String def) {
        // SharedPreferences throws ClassCastException when the key was stored as another type.
        return sp(context, file).getString(key, def);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return sp(context, file).getBoolean(key, def);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return sp(context, file).getInt(key, def);
    }

    public static void remove(Context context, String file, String key) {
        sp(context, file).edit().remove(key).apply();
    }
}
