/*
 * Holds a list of grid entries, each with a classTitle, an integer id and an image, together with
 * time and year strings. Every field is read-only through its getter.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Recipe category grid. */
public class FoundHealthGridlBean {
    private List<ListBean> effectListVo;
    private String time;
    private String year;

    /**
     * Returns the stored list itself, not a copy, and null when the field was never filled.
     */
    public List<ListBean> getEffectListVo() {
        return effectListVo;
    }

    public String getTime() {
        return time;
    }

    public String getYear() {
        return year;
    }

    public static class ListBean {
        private String classTitle;
        private int id;
        private String img;

        public String getClassTitle() {
            return classTitle;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
