/*
 * Read-only holder of title, content, id and reply strings. Nothing in the class writes them, so
 * each stays null unless it is filled reflectively.
 */
package com.seltazo.danque.beans;

/** Feedback row. */
public class FanKui {
    private String title;
    private String content;
    private String id;
    private String reply;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }
}
