/*
 * Recommended user with avatar, nickname, id and follower count; only followNum has a setter, so
 * the count is the one value that can change in place.
 */
package com.seltazo.danque.beans;

/** Recommended user. */
public class Recommend {
    private String avatar;
    private int followNum;
    private String nickName;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }
}
