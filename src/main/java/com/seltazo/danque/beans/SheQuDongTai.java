/*
 * Community post with text, cover, author avatar and name, counters, a nested Communitydata naming
 * the community, and a list of Comment objects. Every counter and flag is stored as a string, so
 * callers must parse before doing any arithmetic. Setters exist only for the collect, thumb and
 * total values and the two flags, letting a screen update counts after an action without reloading
 * the post.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Community post. */
public class SheQuDongTai {
    private String collect_num;
    private Communitydata communitydata;
    private String content;
    private String id;
    private String instro;
    private String is_collect;
    /**
     * setIs_thumb leaves thumb_num unchanged, so a like toggle needs both setters to keep flag and
     * count consistent.
     */
    private String is_thumb;
    private String name;
    private String thumb_num;
    private String total;
    private String avatar;
    private String comment_num;
    /**
     * Comments of the post, of the Comment type from this same package.
     */
    private List<Comment> commentdata;
    private String cover;

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public Communitydata getCommunitydata() {
        return communitydata;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getInstro() {
        return instro;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_thumb() {
        return is_thumb;
    }

    public void setIs_thumb(String is_thumb) {
        this.is_thumb = is_thumb;
    }

    public String getName() {
        return name;
    }

    public String getThumb_num() {
        return thumb_num;
    }

    public void setThumb_num(String thumb_num) {
        this.thumb_num = thumb_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment_num() {
        return comment_num;
    }

    public List<Comment> getCommentdata() {
        return commentdata;
    }

    public String getCover() {
        return cover;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /** Community of a post. */
    public static class Communitydata {
        /**
         * Only the community's name is read from the nested object.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
