// Stand-in for the Pangle (bytedance) ad SDK: a rendered ("express") ad (none is ever served here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A rendered ad with click, show, render and video callbacks; the loaders shown here only report
 * errors.
 */
public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    void render();

    View getExpressAdView();

    int getInteractionType();

    void setExpressInteractionListener(ExpressAdInteractionListener l);

    void setVideoAdListener(ExpressVideoAdListener l);

    void setDownloadListener(TTAppDownloadListener l);

    void destroy();
}
