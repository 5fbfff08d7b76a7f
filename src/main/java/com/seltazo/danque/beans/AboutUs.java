/*
 * Read-only holder of the about-page fields from my/about_us. It has no setters, so each field
 * holds whatever value it was given when populated, and null otherwise.
 */
package com.seltazo.danque.beans;

/** Data of my/about_us. */
public class AboutUs {
    private String content;
    private String email;
    private String name;
    private String tel;
    private String version;

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getVersion() {
        return version;
    }
}
