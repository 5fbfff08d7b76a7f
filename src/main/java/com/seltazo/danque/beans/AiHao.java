/*
 * Read-only interest entry with an id, a name and an int is_select flag. The int fields are 0 and
 * the name is null until set.
 */
package com.seltazo.danque.beans;

/** Data of app/interest/index. */
public class AiHao {
    private int id;
    private String name;
    private int is_select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_select() {
        return is_select;
    }
}
