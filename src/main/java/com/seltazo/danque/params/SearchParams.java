package com.seltazo.danque.params;

/** Body of a search page request. */
public class SearchParams {
    private int pageId;
    private String text;

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
