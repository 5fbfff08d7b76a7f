/*
 * One page of community questions: hasNext tells whether another page exists, and each ListBean
 * carries a question's id, title, content and answer count.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of community questions. */
public class ShequWenda {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Question row; answerNum arrives as a number, since the row holds no answers to count.
     */
    public static class ListBean {
        private int answerNum;
        private String content;
        private int id;
        private String title;

        public int getAnswerNum() {
            return answerNum;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
