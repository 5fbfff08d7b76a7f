// Stand-in for the Pangle (bytedance) ad SDK: ad loading. Every load answers "no ad" through onError.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs);

    void loadFeedAd(AdSlot slot, FeedAdListener listener);

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);
}
