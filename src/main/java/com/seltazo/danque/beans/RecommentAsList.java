/*
 * Questions of one assessment as a two-level tree: the outer title names the assessment, each
 * ListBean is a question with its title, and each OptionsBean is an answer choice with an id and a
 * label.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Data of home/assessment/page: an assessment's questions. */
public class RecommentAsList {
    private List<ListBean> list;
    private String title;

    public List<ListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /** A question and its options. */
    public static class ListBean {
        private List<OptionsBean> options;
        private String title;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getTitle() {
            return title;
        }

        /** An option of a question. */
        public static class OptionsBean {
            /**
             * Option id; the text shown for the option is title.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
