/*
 * Holds a list of task rows. Each row has a title, a description, button text, type and jumpType
 * codes, counts and a completion flag, and every field is read-only.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Points task list. */
public class JifenBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String button;
        /**
         * completedAndCount is stored as given and is not computed from completedCount and count.
         */
        private String completedAndCount;
        private int completedCount;
        private int count;
        private String description;
        private int isComplete;
        private int jumpType;
        private int spaceTime;
        private String title;
        private int type;

        public String getButton() {
            return button;
        }

        public String getCompletedAndCount() {
            return completedAndCount;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        /**
         * isComplete is an int rather than a boolean, and it reads 0 when absent.
         */
        public int getIsComplete() {
            return isComplete;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getSpaceTime() {
            return spaceTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
