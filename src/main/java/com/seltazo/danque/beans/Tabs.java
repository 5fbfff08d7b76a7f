/*
 * Home tab with an id, a title and an init flag, all read-only with no setters.
 */
package com.seltazo.danque.beans;

/** Home tab. */
public class Tabs {
    private int id;
    private boolean init;
    private String title;

    public int getId() {
        return id;
    }

    public boolean isInit() {
        return init;
    }

    public String getTitle() {
        return title;
    }
}
