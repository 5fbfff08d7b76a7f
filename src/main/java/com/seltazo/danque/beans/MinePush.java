/*
 * Holds one page of JingHuaBean rows plus hasNext. It has the same shape as JingHuaData but is a
 * separate type.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of own videos. */
public class MinePush {
    private boolean hasNext;
    private List<JingHuaBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<JingHuaBean> getList() {
        return list;
    }
}
