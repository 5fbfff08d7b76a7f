/*
 * Comment row with its ids and total kept as strings. replyuserdata holds the replied-to user as a
 * Member and is null when unset. total has a setter but no getter in this class.
 */
package com.seltazo.danque.beans;

/** Comment row of app/comment/*. */
public class Comment {
    private String id;
    private String relation_id;
    private Member replyuserdata;
    private String total;
    private String content;
    private String createTime;
    private String nickName;

    public String getId() {
        return id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public Member getReplyuserdata() {
        return replyuserdata;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }
}
