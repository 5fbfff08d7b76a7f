/*
 * Plain holder for one comment with no logic; each member only reads or writes one field. Callers
 * set the content, type and the by-prefixed comment id, user id, nickname and reply text. They
 * read back the avatar, nickname, creation time, praise count and flags.
 */
package com.seltazo.danque.params;

/** Body of common/comment/add; the server echoes the stored comment back in the same shape. */
public class AddCommentParams {
    /**
     * avatar, createTime, isDelete, isPraise, nickName, praiseNum and userId have getters but no
     * setters, so no method here writes them.
     */
    private String avatar;
    private int byCommentId;
    private String byNickName;
    private String byReplyContent;
    private int byUserId;
    private String content;
    private String createTime;
    private int id;
    private int isDelete;
    private int isPraise;
    private String nickName;
    private int praiseNum;
    private int type;
    /**
     * Held as a String, unlike the int byUserId here and the int userId of AddCommentsParams.
     */
    private String userId;
    /**
     * commentType and infoId have setters but no getters, so no method here reads them.
     */
    private int commentType;
    private int infoId;

    public String getAvatar() {
        return avatar;
    }

    public int getByCommentId() {
        return byCommentId;
    }

    public void setByCommentId(int byCommentId) {
        this.byCommentId = byCommentId;
    }

    public String getByNickName() {
        return byNickName;
    }

    public void setByNickName(String byNickName) {
        this.byNickName = byNickName;
    }

    public String getByReplyContent() {
        return byReplyContent;
    }

    public void setByReplyContent(String byReplyContent) {
        this.byReplyContent = byReplyContent;
    }

    public int getByUserId() {
        return byUserId;
    }

    public void setByUserId(int byUserId) {
        this.byUserId = byUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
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

    public int getIsPraise() {
        return isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
