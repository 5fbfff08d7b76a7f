/*
 * One page of the user's assessment results: hasNext tells whether a further page exists, and list
 * holds this page's entries.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Data of home/assessment/history_page: my assessment results. */
public class RecommentAsHisList {
    private boolean hasNext;
    private List<RecommentAsInfo> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<RecommentAsInfo> getList() {
        return list;
    }
}
