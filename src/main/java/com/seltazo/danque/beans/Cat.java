/*
 * Read-only category tab with an int id, a title and an int isTop flag. The ints default to 0 when
 * unset.
 */
package com.seltazo.danque.beans;

/** Category tab. */
public class Cat {
    private int id;
    private int isTop;
    private String title;

    public int getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getTitle() {
        return title;
    }
}
