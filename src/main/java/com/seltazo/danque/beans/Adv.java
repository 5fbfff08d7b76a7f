/*
 * Read-only holder of an advert's display, counter and callback fields, with no logic. Sizes,
 * counters and type codes are ints that default to 0, and strings are null until set. The class
 * names no values for its int codes (advertType, jumpType, commentType, likeType,
 * dynamicShieldingSource), so compare them only against the values their readers use.
 */
package com.seltazo.danque.beans;

/** Advert from common/advert/*. */
public class Adv {
    private int advertType;
    /**
     * One of two callback addresses kept as plain strings. This one is for clicks, and
     * exposureCallbackUrl is for exposure.
     */
    private String clickCallbackUrl;
    private int collectionNum;
    private int commentType;
    private int commentsNum;
    private String coverPicture;
    private int dynamicShieldingSource;
    private String exposureCallbackUrl;
    private int forwardNum;
    /**
     * Together with width, this gives the ad's size. Both default to 0, so check width before
     * computing height / width as a ratio.
     */
    private int height;
    private int id;
    private String infoUrl;
    /**
     * Per-viewer flags stored as ints rather than booleans, 0 by default.
     */
    private int isCollection;
    private int isLike;
    private int jumpType;
    private int likeNum;
    private int likeType;
    private int pageId;
    private String title;
    private String url;
    private int width;

    public int getAdvertType() {
        return advertType;
    }

    public String getClickCallbackUrl() {
        return clickCallbackUrl;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getDynamicShieldingSource() {
        return dynamicShieldingSource;
    }

    public String getExposureCallbackUrl() {
        return exposureCallbackUrl;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
