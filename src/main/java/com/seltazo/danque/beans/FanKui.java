package com.seltazo.danque.beans;

/** Feedback row. */
public class FanKui {
    private String title;

    public String getTitle() {
        return title;
    }
}
