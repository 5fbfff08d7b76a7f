package com.seltazo.danque.beans;

/** Event: the home header's scroll height. */
public class TitleHeightBean {
    private int height;
    private int dy;

    public TitleHeightBean(int height, int dy) {
        this.height = height;
        this.dy = dy;
    }

    public int getHeight() {
        return height;
    }
}
