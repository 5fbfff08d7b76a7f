// lib_base: a refresh or load-more action.
package com.qiaotongtianxia.lib_base.views.refrushRecyclerView;

public interface Action {
    void onAction();
}
