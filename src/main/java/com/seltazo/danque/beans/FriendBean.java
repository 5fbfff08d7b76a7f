/*
 * Holds one page of friend rows plus a hasNext flag. Each ListData row holds ids, a nickname, an
 * avatar, a phone string and a follow flag, and only the follow flag has a setter.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of friends. */
public class FriendBean {
    private boolean hasNext;
    private List<ListData> list;

    /**
     * getHasNext and isHasNext read the same field, so the two accessors always agree.
     */
    public boolean getHasNext() {
        return hasNext;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListData> getList() {
        return list;
    }

    public static class ListData {
        private int isFollow;
        private String nickName;
        private int pageId;
        private int userId;
        private String avatar;
        private String phone;

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Changes only this row object; other rows holding the same user keep their own flag.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /** The friend's IM id. */
        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPageId() {
            return pageId;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
