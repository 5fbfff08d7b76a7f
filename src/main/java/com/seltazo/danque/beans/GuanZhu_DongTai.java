/*
 * Read-only record of content, create_time, id, is_collect and name, each one a String.
 */
package com.seltazo.danque.beans;

/** Followed or collected post. */
public class GuanZhu_DongTai {
    private String content;
    private String create_time;
    private String id;
    private String is_collect;
    private String name;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    /**
     * The collect state is a String rather than a boolean, so any test of it must compare text.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public String getName() {
        return name;
    }
}
