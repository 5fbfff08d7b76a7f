package com.seltazo.danque.beans;

/** Health assessment. */
public class RecommentAsInfo {
    private int id;
    private int joinNum;
    private String title;

    public int getId() {
        return id;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getTitle() {
        return title;
    }
}
