/*
 * Read-only record of an integer id, a hobbiesTitle and an icon url. Unlike InterestBean, it has
 * no check or full state.
 */
package com.seltazo.danque.beans;

/** Hobby from init/page/hobby_list. */
public class Interest {
    private String hobbiesTitle;
    private String iconUrl;
    private int id;

    public String getHobbiesTitle() {
        return hobbiesTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }
}
