// Stand-in for the JiGuang JShare SDK: its logger, writing to android.util.Log.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
