package com.seltazo.danque.beans;

/** Row of home/video/info_recommend: the related items under a detail screen. */
public class VideoDetailRecommend {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
