package com.seltazo.danque.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Holds the ad SDK, which may only be used after init (once the user agreed to the terms). */
public class TTAdManagerHolder {
    public static final String CODE_SPLASH = "splash";
    public static final String CODE_INFO = "info";
    private static boolean sInit;

    public static synchronized void init(Context context) {
        if (!sInit) {
            sInit = true;
            Log.i("TTAdManagerHolder", "ad SDK started for " + context.getPackageName());
        }
    }

    public static TTAdManager get() {
        if (!sInit) {
            throw new IllegalStateException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
}
