package com.seltazo.danque.beans;

/** Event: the community header's scroll height. */
public class TitleHeightBean1 {
    private int height;

    public int getHeight() {
        return height;
    }
}
