/*
 * Article row that keeps every field as a string, including the ids and the collect flag. Compare
 * these fields as strings, for example "1".equals(getIs_collect()), not as ints. Only is_collect
 * can be written, so a screen can show a collect toggle on the row without reloading it.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Article row of the app/article and app/collection lists. */
public class Art {
    private String article_id;
    private String computing_time;
    private String id;
    /**
     * Null until set; check it before reading its size or elements.
     */
    private List<String> imgs;
    private String instro;
    private String relation_id;
    private String title;
    private String content;
    private String h5Url;
    private String is_collect;
    private String video;
    private String class_id;

    public String getArticle_id() {
        return article_id;
    }

    public String getComputing_time() {
        return computing_time;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getInstro() {
        return instro;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * Lets a screen record a new collect state on the row. The value stays a string, like the
     * other fields.
     */
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getVideo() {
        return video;
    }

    public String getClass_id() {
        return class_id;
    }
}
