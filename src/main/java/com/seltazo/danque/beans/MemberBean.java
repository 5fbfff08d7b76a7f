/*
 * Serializable profile record made of ints and Strings: avatar, birthday, nickName, sex, signature
 * and several counters. birthday, nickName, sex and signature have setters, so an edited profile
 * can be kept in the same object, while id, avatar and the counters are read-only.
 */
package com.seltazo.danque.beans;

import java.io.Serializable;

/** Own profile from my/my_info. */
public class MemberBean implements Serializable {
    private String avatar;
    /**
     * birthday is a String that the class neither parses nor checks.
     */
    private String birthday;
    private int friendNum;
    private int id;
    private int likeNum;
    private String nickName;
    private int praiseNum;
    private int publishNum;
    /**
     * sex is a bare int code, and setSex accepts any value.
     */
    private int sex;
    private String signature;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
