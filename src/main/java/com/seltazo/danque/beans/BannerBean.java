/*
 * Read-only banner: an article id, kept as a string as in Art, and the image string.
 */
package com.seltazo.danque.beans;

/** Banner of an article list. */
public class BannerBean {
    private String article_id;
    private String img;

    public String getArticle_id() {
        return article_id;
    }

    public String getImg() {
        return img;
    }
}
