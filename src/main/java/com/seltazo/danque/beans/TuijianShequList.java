/*
 * Recommended community: title, description, image, member count and a boolean join flag, all
 * read-only with no setters.
 */
package com.seltazo.danque.beans;

/** Recommended community. */
public class TuijianShequList {
    private String description;
    private String img;
    /**
     * Boolean here, unlike the int isJoin of ShequDetail.
     */
    private boolean join;
    private int joinNum;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public boolean isJoin() {
        return join;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getTitle() {
        return title;
    }
}
