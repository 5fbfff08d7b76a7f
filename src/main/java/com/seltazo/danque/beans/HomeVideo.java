/*
 * Holds one page of rows plus a hasNext flag. Each ListBean row carries ids, urls, a title, a
 * source, a creation timestamp and advertising fields. Of these, only advType, advTypeData and
 * page can be changed after loading.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of videos. */
public class HomeVideo {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int advType;
        private String advTypeData;
        private int advertisinSourceId;
        private String createTimestamp;
        private String h5Url;
        private int id;
        private int page;
        private String source;
        private String videoTitle;
        private String videoUrl;

        public int getAdvType() {
            return advType;
        }

        /**
         * advType and advTypeData have separate setters, so updating one leaves the other as it
         * was.
         */
        public void setAdvType(int advType) {
            this.advType = advType;
        }

        public String getAdvTypeData() {
            return advTypeData;
        }

        public void setAdvTypeData(String advTypeData) {
            this.advTypeData = advTypeData;
        }

        public int getAdvertisinSourceId() {
            return advertisinSourceId;
        }

        /**
         * The timestamp is kept as a String and is never parsed into a number or a date.
         */
        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getId() {
            return id;
        }

        /**
         * page can be written but has no getter, so nothing in this class reads it back.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public String getSource() {
            return source;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
