/*
 * Holds one feed row that can stand for ordinary content or an advert. It carries display text,
 * media urls and size, user fields, counters, per-user flags, goods and share sub-objects, and
 * advert callback urls. Most fields have setters, so a row can be built or updated in place.
 * Goods, shareVO, h5Url, videoUrl, pageId, reportSource and the four user fields are read-only. An
 * ad object from the ad SDK is attached through settTNativeExpressAd and is held in a transient
 * field.
 */
package com.seltazo.danque.beans;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Post, video or advert of a feed. */
public class JingHuaBean {
    /**
     * advert and CSJAdvert are independent flags that both start false. Setting one through its
     * setter never changes the other.
     */
    private boolean advert;
    private int advertType;
    private int avPlayDuration;
    /**
     * CSJAdvert is read through isCSJAdvert and written through setCSJAdvert, apart from advert.
     */
    private boolean CSJAdvert;
    private String clickCallbackUrl;
    private int collectionNum;
    private int commentType;
    private int commentsNum;
    private String content;
    private String cover;
    private int delId;
    private int dynamicShieldingSource;
    private String exposureCallbackUrl;
    private int forwardNum;
    /**
     * goods and shareVO have no setters, so they hold only what was filled reflectively and stay
     * null otherwise.
     */
    private Goods goods;
    private String h5Url;
    private int height;
    private int id;
    private String infoUrl;
    private int isCollection;
    private int isFollow;
    private int isLike;
    private int jumpType;
    private int likeNum;
    private int likeType;
    private boolean open;
    /**
     * pageId is read-only while pageIdAV has a setter, so only pageIdAV can be reassigned after
     * loading.
     */
    private int pageId;
    private int pageIdAV;
    private int reportSource;
    private ShareVO shareVO;
    /**
     * This field is transient, so serializers that honor the modifier skip it. A row rebuilt from
     * serialized form has no ad attached until settTNativeExpressAd is called again.
     */
    private transient TTNativeExpressAd tTNativeExpressAd;
    private String title;
    private int type;
    private String url;
    private String userAvatar;
    private int userId;
    private String userNickName;
    private int userShieldingSource;
    private String videoUrl;
    private int width;

    public boolean isAdvert() {
        return advert;
    }

    public void setAdvert(boolean advert) {
        this.advert = advert;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    /**
     * The duration is stored as given, with no unit conversion or bound applied.
     */
    public int getAvPlayDuration() {
        return avPlayDuration;
    }

    public void setAvPlayDuration(int avPlayDuration) {
        this.avPlayDuration = avPlayDuration;
    }

    public boolean isCSJAdvert() {
        return CSJAdvert;
    }

    public void setCSJAdvert(boolean CSJAdvert) {
        this.CSJAdvert = CSJAdvert;
    }

    public String getClickCallbackUrl() {
        return clickCallbackUrl;
    }

    public void setClickCallbackUrl(String clickCallbackUrl) {
        this.clickCallbackUrl = clickCallbackUrl;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDelId() {
        return delId;
    }

    public void setDelId(int delId) {
        this.delId = delId;
    }

    public int getDynamicShieldingSource() {
        return dynamicShieldingSource;
    }

    public void setDynamicShieldingSource(int dynamicShieldingSource) {
        this.dynamicShieldingSource = dynamicShieldingSource;
    }

    /**
     * The callback urls are only stored here; the class makes no request with them.
     */
    public String getExposureCallbackUrl() {
        return exposureCallbackUrl;
    }

    public void setExposureCallbackUrl(String exposureCallbackUrl) {
        this.exposureCallbackUrl = exposureCallbackUrl;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public Goods getGoods() {
        return goods;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getHeight() {
        return height;
    }

    /**
     * width and height stay 0 until they are set, so code that derives an aspect ratio from them
     * needs a zero check. For example, with width 0 and height 600, the int division 600 / 0
     * throws ArithmeticException.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * Sets only the flag; collectionNum is a separate field and keeps its value.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Changes this row only; other rows for the same user keep their own isFollow.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Sets only the flag; likeNum is separate and stays as it was unless setLikeNum is also
     * called.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Accepts any int. No lower bound is applied, so a count decremented below zero is stored as
     * is.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageIdAV() {
        return pageIdAV;
    }

    public void setPageIdAV(int pageIdAV) {
        this.pageIdAV = pageIdAV;
    }

    public int getReportSource() {
        return reportSource;
    }

    public ShareVO getShareVO() {
        return shareVO;
    }

    /**
     * Returns null until an ad object has been attached through settTNativeExpressAd.
     */
    public TTNativeExpressAd gettTNativeExpressAd() {
        return tTNativeExpressAd;
    }

    public void settTNativeExpressAd(TTNativeExpressAd tTNativeExpressAd) {
        this.tTNativeExpressAd = tTNativeExpressAd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * type is a bare int code; no range is checked, so any value is accepted.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getUserShieldingSource() {
        return userShieldingSource;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** Goods linked to a post. */
    public static class Goods {
        /**
         * Read-only: title, jumpType and url come only from reflective filling, and jumpType is a
         * bare int code.
         */
        private String title;
        private int jumpType;
        private String url;

        public String getTitle() {
            return title;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getUrl() {
            return url;
        }
    }

    /** Share texts of a post. */
    public static class ShareVO {
        /**
         * Read-only share data. shareH5Url is its own field and is never built from the outer
         * row's url or h5Url.
         */
        private String cover;
        private String description;
        private String shareH5Url;
        private int shareType;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getShareH5Url() {
            return shareH5Url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }
    }
}
