/*
 * Holds one page of user rows plus a hasNext flag. Each ListBean has an int id, a String userId,
 * an avatar, a nickname and a follow flag, and the follow flag is the only field with a setter.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of users found by a search. */
public class MyMen {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int isFollow;
        /**
         * userId is a String while id is an int; they are separate values, and neither is derived
         * from the other.
         */
        private String userId;
        private String avatar;
        private String nickName;

        public int getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
