/*
 * User profile with counters, follow state and editable details. Setters cover avatar, birthday,
 * nickName, sex, signature and isFollow, while the counters and userId stay read-only. Birthday
 * and sex can be set but have no getters, so they are written into the object and never read back
 * from it.
 */
package com.seltazo.danque.beans;

/** User profile from common/user/user_info. */
public class UserBean {
    private String avatar;
    private String birthday;
    private int dynamicNum;
    private int followMeNum;
    private int followNum;
    /**
     * Follow state as an int with a setter, so a follow action can update it in place.
     */
    private int isFollow;
    private int likeNum;
    private String nickName;
    private int questionAnswerNum;
    private int sex;
    private String signature;
    private int userId;
    /**
     * Stored under the name phone, yet exposed as the IM id through getPhone.
     */
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getFollowMeNum() {
        return followMeNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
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

    public int getQuestionAnswerNum() {
        return questionAnswerNum;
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

    public int getUserId() {
        return userId;
    }

    /** The user's IM id. */
    public String getPhone() {
        return phone;
    }
}
