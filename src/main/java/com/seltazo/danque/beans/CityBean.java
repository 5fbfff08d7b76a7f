/*
 * Read-only city entry: an int id (0 when unset) and a name (null when unset).
 */
package com.seltazo.danque.beans;

/** Place of find/hospital/city_list. */
public class CityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
