/*
 * Write-only holder: it has setters but no getters, so its values are read out only by reflection.
 * Unset strings stay null and videoId stays 0.
 */
package com.seltazo.danque.beans;

/** Body of a video page request. */
public class HomeVideoParam {
    private String action;
    private String createTimestamp;
    private int videoId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
