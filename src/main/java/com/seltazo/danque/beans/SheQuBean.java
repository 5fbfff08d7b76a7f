package com.seltazo.danque.beans;

/** Community of the app/community list. */
public class SheQuBean {
    private String focus_num;
    private String id;
    private String is_add;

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
}
