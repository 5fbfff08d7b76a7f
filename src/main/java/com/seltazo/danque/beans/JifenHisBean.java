/*
 * Holds one page of records plus a hasNext flag. In each row, createTime, points and title are
 * public fields read directly, while pageId is reached only through getPageId.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of points records. */
public class JifenHisBean {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String createTime;
        private int pageId;
        public int points;
        public String title;

        public int getPageId() {
            return pageId;
        }
    }
}
