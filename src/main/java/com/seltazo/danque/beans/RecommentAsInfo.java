/*
 * Read-only health assessment entry with id, number of participants, title, content, a result text
 * and an integer score; nothing in the class assigns these fields.
 */
package com.seltazo.danque.beans;

/** Health assessment. */
public class RecommentAsInfo {
    private int id;
    private int joinNum;
    private String title;
    private String content;
    private String result;
    private int score;

    public int getId() {
        return id;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public int getScore() {
        return score;
    }
}
