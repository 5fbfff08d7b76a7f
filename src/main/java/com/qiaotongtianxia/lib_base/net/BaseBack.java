// lib_base: the server envelope {code, msg, data}; data is JSON text for objects/arrays, the bare value otherwise.
package com.qiaotongtianxia.lib_base.net;

public class BaseBack {
    private final String code;
    private final String msg;
    private final String data;

    public BaseBack(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
