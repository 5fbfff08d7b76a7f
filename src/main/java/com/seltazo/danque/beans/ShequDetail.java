/*
 * Read-only community detail: name, description, member count, and isJoin as an int flag rather
 * than a boolean.
 */
package com.seltazo.danque.beans;

/** Data of circle/community/info. */
public class ShequDetail {
    private String description;
    private int isJoin;
    private int joinNum;
    private String name;

    public String getDescription() {
        return description;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getName() {
        return name;
    }
}
