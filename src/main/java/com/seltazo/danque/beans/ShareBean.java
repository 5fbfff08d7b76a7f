/*
 * Mutable holder of the four values the share board needs: text content, image, link and title,
 * each with a getter and a setter.
 */
package com.seltazo.danque.beans;

/** Content handed to the share board. */
public class ShareBean {
    private String content;
    private String image;
    /**
     * Address the share opens; stays null until setLink is called.
     */
    private String link;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
