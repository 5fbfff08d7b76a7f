// Stand-in for the Pangle (bytedance) ad SDK: hands out ad loaders that answer "no ad", because no ad service is present.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdManager {
    /** Error code for "no ad to show". */
    public static final int NO_AD = 20001;

    TTAdManager() {
    }

    private static String noAd(AdSlot slot) {
        return "no ad for slot " + slot.getCodeId() + ": the ad service is not present";
    }

    /** There is no ad service, so there is no permission to ask for; says so in the log. */
    public void requestPermissionIfNecessary(Context context) {
        Log.i("TTAdManager", "ad service not present, no permission requested");
    }

    /** A loader whose every request ends, on the main thread, in onError(NO_AD, ...). */
    public TTAdNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(final AdSlot slot, final SplashAdListener l, int timeoutMs) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onError(NO_AD, noAd(slot));
                    }
                });
            }

            @Override
            public void loadFeedAd(final AdSlot slot, final FeedAdListener l) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onError(NO_AD, noAd(slot));
                    }
                });
            }

            @Override
            public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener l) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onError(NO_AD, noAd(slot));
                    }
                });
            }
        };
    }
}
