/*
 * Result of a video upload, holding the uploaded file's url, which can also be set.
 */
package com.seltazo.danque.beans;

/** An uploaded video (Api.uploadVideo). */
public class VideoUploadBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
