package com.seltazo.danque.beans;

/** Row of home/information/v2/info_recommend: the related items under a detail screen. */
public class ZiXunDetailRecommend {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
