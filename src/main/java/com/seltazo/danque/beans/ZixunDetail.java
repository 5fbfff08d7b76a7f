/*
 * Information article detail: title, content, source, creation time, an image list, a video
 * string, counts and a JingHuaBean.ShareVO for sharing. It mirrors the like and collect pairs of
 * VideoDetail, an int flag plus a count with setters on both, and adds readNum and imgs.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Data of home/information/v2/info. */
public class ZixunDetail {
    private int collectionNum;
    private int commentType;
    private String content;
    private String createTime;
    /**
     * Image addresses of the article as strings; the list is returned as stored.
     */
    private List<String> imgs;
    /**
     * setIsCollection leaves collectionNum as is, so a collect toggle needs both setters.
     */
    private int isCollection;
    /**
     * setIsLike leaves likeNum as is, so a like toggle needs both setters.
     */
    private int isLike;
    private int likeNum;
    private int likeType;
    private int readNum;
    private int reportSource;
    private JingHuaBean.ShareVO shareVO;
    private String source;
    private String title;
    private String video;

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getReportSource() {
        return reportSource;
    }

    public JingHuaBean.ShareVO getShareVO() {
        return shareVO;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }
}
