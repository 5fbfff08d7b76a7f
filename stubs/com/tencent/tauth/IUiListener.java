// Stand-in for the QQ connect SDK (QQ sign-in and share): result listener. Here it only ever hears onError.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
