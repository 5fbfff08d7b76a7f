// lib_base: screen sizes, number parsing, network type and bitmap saving.
package com.qiaotongtianxia.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5+0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // The value comes from the current display metrics, so it follows the orientation in
        // effect when called.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 0 = wifi, 1 = mobile or other, -1 = no connection.
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts the same as no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than wifi returns 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
    }

    // 0 for null or non-numeric text.
    public static int parseInt(String s) {
        try {
            // Null input throws here and falls through to parseDouble. "12.7" then truncates to
            // 12, and "1e3" gives 1000.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return (int) parseDouble(s);
        }
    }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, System.currentTimeMillis() + ".jpg");
    }

    // Writes the bitmap into the cache folder (PNG for a .png name, else JPEG); returns its path or null.
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name);
        // The extension check ignores case, so ".PNG" also writes PNG. An existing file with the
        // same name is overwritten.
        boolean png = name.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
