/*
 * Detail of a post: author, text, media, counters and per-viewer flags. Only commentsNum and
 * isFollow have setters. After a comment is posted or the author is followed, a screen can update
 * those two fields locally; every other count stays as received. Images, the cover and the video
 * URL are separate fields, and any of them may be null.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Data of circle/dynamic/info. */
public class DongtaiDetail {
    private String avatar;
    private int collectionNum;
    private int commentType;
    private int commentsNum;
    private String content;
    private String cover;
    private String createTime;
    private String h5Url;
    private int id;
    /**
     * Null until set; check it before iterating.
     */
    private List<String> imgs;
    private int isFollow;
    private int isLike;
    private int isCollection;
    private int likeNum;
    private String nickName;
    private int reportSource;
    private String title;
    private int userId;
    private String videoUrl;
    private int watchNum;

    public String getAvatar() {
        return avatar;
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

    /**
     * Nothing else keeps this count in step. After a new comment, a screen with commentsNum 3 has
     * to set 4 itself.
     */
    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Lets a follow or unfollow be recorded on the loaded detail without fetching it again.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReportSource() {
        return reportSource;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWatchNum() {
        return watchNum;
    }
}
