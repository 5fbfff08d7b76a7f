// Small working replacement for the Tencent IM SDK (in-process message store): result callback without a value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
