/*
 * Read-only pair of an int id and a name, with no setters.
 */
package com.seltazo.danque.beans;

/** Place of find/hospital/province_list. */
public class ProvinceBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
