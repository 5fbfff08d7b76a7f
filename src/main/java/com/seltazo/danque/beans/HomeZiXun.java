/*
 * Holds one page of rows plus a hasNext flag. Each ListBean holds an id, a classificationId, a
 * pageId, a title and a cover, and none of them can change after loading.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of information articles. */
public class HomeZiXun {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int classificationId;
        private String cover;
        private int id;
        private int pageId;
        private String title;

        public int getClassificationId() {
            return classificationId;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        /**
         * pageId belongs to each row and is separate from the page's hasNext flag. It reads 0 when
         * it was never filled.
         */
        public int getPageId() {
            return pageId;
        }

        public String getTitle() {
            return title;
        }
    }
}
