/*
 * Holds one page of entries, each with an integer id, a title and an image, plus a hasNext flag.
 * Nothing in the class changes them after loading.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of recipes. */
public class FoundHealthListlBean {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
