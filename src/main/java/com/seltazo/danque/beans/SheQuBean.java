/*
 * Community entry of the list; all six fields are strings, including focus_num and is_add, and
 * only those two have setters, so the follow count and the joined flag can be updated in place.
 */
package com.seltazo.danque.beans;

/** Community of the app/community list. */
public class SheQuBean {
    private String focus_num;
    private String id;
    private String is_add;
    private String description;
    private String img;
    private String title;

    public String getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(String focus_num) {
        this.focus_num = focus_num;
    }

    public String getId() {
        return id;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getTitle() {
        return title;
    }
}
