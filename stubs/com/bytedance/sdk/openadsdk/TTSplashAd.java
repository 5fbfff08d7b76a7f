// Stand-in for the Pangle (bytedance) ad SDK: a splash ad (none is ever served here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener l);

    void setDownloadListener(TTAppDownloadListener l);
}
