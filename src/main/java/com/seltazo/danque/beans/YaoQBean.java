/*
 * User offered for an invitation to answer: id, nickname, avatar and isInvite, an int flag with a
 * setter so the row can be marked as invited.
 */
package com.seltazo.danque.beans;

/** User that can be invited to answer. */
public class YaoQBean {
    private int isInvite;
    private String nickName;
    private int userId;
    private String avatar;

    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsInvite() {
        return isInvite;
    }
}
