// lib_base: base of the app's Api: shared context, parameter map, Request and Gson.
package com.qiaotongtianxia.lib_base.net;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LibApi {
    protected Context context;
    protected TreeMap<String, Object> map = new TreeMap<>();
    protected Request request;
    protected Gson gson = new Gson();

    public LibApi(Context context) {
        this.context = context;
        this.request = new Request(context);
    }

    // A null list becomes an empty one.
    protected <T> List<T> checkList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
