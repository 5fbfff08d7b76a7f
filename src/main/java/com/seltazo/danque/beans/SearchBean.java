/*
 * Wraps the search words, returned as one read-only list.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Search words. */
public class SearchBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
