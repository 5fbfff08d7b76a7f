/*
 * Read-only county entry: an int id (0 when unset) and a name (null when unset).
 */
package com.seltazo.danque.beans;

/** Place of find/hospital/county_list. */
public class AreaBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
