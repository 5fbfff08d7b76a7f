// lib_base: raw callback of a Request, called on the main thread.
package com.qiaotongtianxia.lib_base.net;

public abstract class ARequstCall<T> {

    public abstract void onSuccessCall(T t);

    public abstract void onFailedCall(int code, String msg);
}
