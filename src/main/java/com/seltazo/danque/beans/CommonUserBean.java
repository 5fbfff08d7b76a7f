/*
 * One page of users. hasNext says whether another page follows; it defaults to false when unset,
 * which reads as the last page. The list is null when unset. Each ListData row carries a user id,
 * avatar, nickname, info id and shielding source.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of users. */
public class CommonUserBean {
    private boolean hasNext;
    private List<ListData> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListData> getList() {
        return list;
    }

    public static class ListData {
        /**
         * Ids and the shielding source as ints, 0 when unset.
         */
        private int infoId;
        private int shieldingSource;
        private int userId;
        private String avatar;
        private String nickName;

        public int getInfoId() {
            return infoId;
        }

        public int getShieldingSource() {
            return shieldingSource;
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
