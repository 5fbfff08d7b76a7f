/*
 * Video detail screen data: title, content, author, video address, counts and flags, and a
 * JingHuaBean.ShareVO for sharing. Like and collect state each pair an int flag with a count, both
 * with setters, so after an action the screen can update isLike and likeNum, or isCollection and
 * collectionNum, together without reloading. commentType, likeType and reportSource are read-only
 * int codes.
 */
package com.seltazo.danque.beans;

/** Data of home/video/info. */
public class VideoDetail {
    private int collectionNum;
    private int commentType;
    private String content;
    private String createTime;
    private int isCollection;
    /**
     * setIsLike does not adjust likeNum; a toggle must set both to keep them consistent.
     */
    private int isLike;
    private int likeNum;
    private int likeType;
    private int reportSource;
    private JingHuaBean.ShareVO shareVO;
    private String title;
    private int userId;
    private String userNickName;
    private String videoUrl;
    private int watchNum;

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getReportSource() {
        return reportSource;
    }

    public JingHuaBean.ShareVO getShareVO() {
        return shareVO;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWatchNum() {
        return watchNum;
    }
}
