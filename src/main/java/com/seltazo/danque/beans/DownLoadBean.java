/*
 * Read-only update information: a version string, a download url, the notes in content, and an int
 * isUpdate flag that is 0 when unset.
 */
package com.seltazo.danque.beans;

/** Data of common/share/getdownload. */
public class DownLoadBean {
    private String content;
    private int isUpdate;
    private String url;
    private String version;

    public String getContent() {
        return content;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
