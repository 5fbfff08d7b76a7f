/*
 * Write-only holder for a new comment's text, type, comment type, info id and user id; each member
 * only sets one field.
 */
package com.seltazo.danque.params;

/** Body of common/comment/add for a top-level comment. */
public class AddCommentsParams {
    private String content;
    private int type;
    private int commentType;
    private int infoId;
    /**
     * An int here, whereas AddCommentParams keeps userId as a String.
     */
    private int userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
