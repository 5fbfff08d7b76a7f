// Stand-in for the QQ connect SDK: QQ profile look-up, which reports an error because QQ is not there.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener l) {
        l.onError(new UiError(Tencent.ERROR_NOT_INSTALLED, "QQ profile is not available", "QQ is not installed; token " + token));
    }
}
