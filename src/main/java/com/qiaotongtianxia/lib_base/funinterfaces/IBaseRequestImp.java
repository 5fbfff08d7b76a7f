// lib_base: typed result callback of an Api call; errors are only logged unless overridden.
package com.qiaotongtianxia.lib_base.funinterfaces;

import android.util.Log;

public abstract class IBaseRequestImp<T> {

    public abstract void onRequestSuccess(T t);

    public void onRequestError(int code, String msg) {
        Log.w("IBaseRequestImp", "request failed " + code + ": " + msg);
    }
}
