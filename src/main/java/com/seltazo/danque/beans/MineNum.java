/*
 * Read-only holder of collect_num, comment_num and thumb_num. They are Strings, so numeric use
 * needs parsing.
 */
package com.seltazo.danque.beans;

/** Own counters. */
public class MineNum {
    private String collect_num;
    private String comment_num;
    private String thumb_num;

    public String getCollect_num() {
        return collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getThumb_num() {
        return thumb_num;
    }
}
