/*
 * Launch page content: a cover image, a title, a target url and jumpType, an int code paired with
 * that url, all read-only.
 */
package com.seltazo.danque.beans;

/** Launch page. */
public class SplashBean {
    private String cover;
    private int jumpType;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
