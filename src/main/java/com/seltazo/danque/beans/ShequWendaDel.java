/*
 * Read-only question detail: title, content, creation time, answer count, avatar and two
 * nicknames, nickName and userNickName, plus isFollow as an int flag.
 */
package com.seltazo.danque.beans;

/** Data of circle/question/info. */
public class ShequWendaDel {
    private int answerNum;
    private String avatar;
    private String content;
    private String createTime;
    private String nickName;
    private String title;
    /**
     * Follow state as an int; with no setter, a follow action cannot be recorded on this object.
     */
    private int isFollow;
    private String userNickName;

    public int getIsFollow() {
        return isFollow;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public String getAvatar() {
        return avatar;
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

    public String getTitle() {
        return title;
    }

    public String getUserNickName() {
        return userNickName;
    }
}
