package com.seltazo.danque.beans;

/** User that can be invited to answer. */
public class YaoQBean {
    private int isInvite;
    private String nickName;
    private int userId;

    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }
}
