package com.seltazo.danque.beans;

/** Recommended item of the information tab. */
public class RecommentInfo {
    private String createTime;
    private int id;
    private String title;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
