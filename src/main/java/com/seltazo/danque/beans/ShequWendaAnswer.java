/*
 * Answers of one question as a list of ListBean rows, each with content, a creation time string,
 * the author's nickname and a like count; no paging flag is kept.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Data of circle/answer/page: a page of a question's answers. */
public class ShequWendaAnswer {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** An answer. */
    public static class ListBean {
        private String content;
        private String createTime;
        /**
         * Like count as received; nothing here increments it.
         */
        private int likeNum;
        private String nickName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
