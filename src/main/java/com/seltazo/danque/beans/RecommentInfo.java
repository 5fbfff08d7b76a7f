/*
 * Read-only item of the information tab: id, title, content, a creation time string, an image and
 * an H5 page address; no member of the class assigns them.
 */
package com.seltazo.danque.beans;

/** Recommended item of the information tab. */
public class RecommentInfo {
    private String createTime;
    private int id;
    private String title;
    private String content;
    private String h5Url;
    private String img;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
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

    public String getImg() {
        return img;
    }
}
