// Stand-in for the QQ connect SDK (QQ sign-in and share): QQ is not installed here, so sign-in and share report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** Error code for "QQ is not installed". */
    public static final int ERROR_NOT_INSTALLED = -6;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Reports through l that QQ sign-in is not available; returns that code too. */
    public int login(Activity activity, String scope, IUiListener l) {
        l.onError(notInstalled("sign-in"));
        return ERROR_NOT_INSTALLED;
    }

    /** Reports through l that QQ share is not available. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener l) {
        l.onError(notInstalled("share"));
    }

    /** No QQ request is ever pending, so no result is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener l) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    private static UiError notInstalled(String what) {
        return new UiError(ERROR_NOT_INSTALLED, "QQ " + what + " is not available", "QQ is not installed on this device");
    }
}
