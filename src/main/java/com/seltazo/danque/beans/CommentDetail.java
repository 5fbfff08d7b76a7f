/*
 * Mutable comment row. Most fields have setters, so a comment can be built or updated locally.
 * VideoDetailPLAdapter reads avatar, nickName, byNickName, content, createTime, likeNum and
 * isLike. The reply fields byCommentId, byReplyContent and byUserId, and the praise pair, can only
 * be set here.
 */
package com.seltazo.danque.beans;

/** Comment row of common/comment/page. */
public class CommentDetail {
    private String content;
    private int id;
    private int isDelete;
    /**
     * When toggling a like, change isLike and likeNum together, because the adapter reads both on
     * bind. For example, liking a comment with likeNum 4 means isLike 1 and likeNum 5.
     */
    private int isLike;
    private int likeNum;
    private int likeType;
    private String nickName;
    private int reportSource;
    private int userId;
    private String avatar;
    private int byCommentId;
    /**
     * When null or empty, the adapter shows the content with no reply prefix.
     */
    private String byNickName;
    private String byReplyContent;
    private int byUserId;
    /**
     * The adapter shows this string as-is, with no date parsing or formatting.
     */
    private String createTime;
    /**
     * Kept apart from isLike and likeNum; the adapter reads only the like pair.
     */
    private int isPraise;
    private int praiseNum;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getReportSource() {
        return reportSource;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setByCommentId(int byCommentId) {
        this.byCommentId = byCommentId;
    }

    public void setByNickName(String byNickName) {
        this.byNickName = byNickName;
    }

    public void setByReplyContent(String byReplyContent) {
        this.byReplyContent = byReplyContent;
    }

    public void setByUserId(int byUserId) {
        this.byUserId = byUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getByNickName() {
        return byNickName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
