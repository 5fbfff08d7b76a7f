package com.seltazo.danque.beans;

import java.util.List;

/** Data of home/recipes/cooking_page: a food and a page of its recipes. */
public class RecommentList {
    private RecommentInfo food;
    private boolean hasNext;
    private List<FoundHealthListlBean.ListBean> list;

    public RecommentInfo getFood() {
        return food;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<FoundHealthListlBean.ListBean> getList() {
        return list;
    }
}
