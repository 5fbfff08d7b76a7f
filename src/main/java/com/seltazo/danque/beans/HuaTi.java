/*
 * Read-only record of an integer id, a title, a name, a description, an image and focus_num.
 * focus_num is held as a String rather than a number.
 */
package com.seltazo.danque.beans;

/** Topic of app/topics. */
public class HuaTi {
    private String description;
    private String focus_num;
    private String img;
    private String title;
    private int id;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
