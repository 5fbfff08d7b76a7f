package com.seltazo.danque.beans;

import java.util.List;

/** Data of circle/community/my_page: the communities I joined. */
public class MyShequ {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A joined community. */
    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
