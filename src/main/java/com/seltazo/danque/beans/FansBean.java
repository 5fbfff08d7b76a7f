/*
 * Holds one page of user rows plus a hasNext flag. Each ListData row carries ids, an avatar, a
 * nickname and a follow flag, and only the follow flag can change after loading, through
 * setIsFollow.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of fans or followed users. */
public class FansBean {
    private boolean hasNext;
    private List<ListData> list;

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it, such as setIsFollow
     * on an element, is seen by every holder of this bean.
     */
    public List<ListData> getList() {
        return list;
    }

    public static class ListData {
        private int isFollow;
        private int pageId;
        private int userFollowId;
        private int userId;
        private String avatar;
        private String nickName;

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * This is the only mutable field of a row; the ids and names stay as loaded.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getPageId() {
            return pageId;
        }

        public int getUserFollowId() {
            return userFollowId;
        }

        public int getUserId() {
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
