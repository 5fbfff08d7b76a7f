/*
 * Read-only record of a description, an image, a title and a url, plus two integer codes, jumpType
 * and type. The class does not interpret those codes.
 */
package com.seltazo.danque.beans;

/** Module of the find tab. */
public class FoundModelBean {
    private String description;
    private String img;
    private int jumpType;
    private String title;
    private int type;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    /**
     * Reads 0 when the field was never filled, as any unset int does.
     */
    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
