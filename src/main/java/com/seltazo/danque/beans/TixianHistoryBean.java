/*
 * One page of withdrawal records with a hasNext flag. Each ListBean mixes public string fields for
 * points, amount, times and result code with a private id, pageId, title and H5 address behind
 * getters.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of withdrawals. */
public class TixianHistoryBean {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String exchangePoints;
        public String exchangeTime;
        private String h5Url;
        private int id;
        private int pageId;
        public String paymentAmount;
        public String paymentTime;
        /**
         * Result code kept as a string and never parsed here.
         */
        public String resultCode;
        private String title;

        public String getH5Url() {
            return h5Url;
        }

        public int getId() {
            return id;
        }

        public int getPageId() {
            return pageId;
        }

        public String getTitle() {
            return title;
        }
    }
}
