/*
 * Read-only, Serializable record of an id, a name, an address, an image, a numeric distance and a
 * String array loc. Every field type is serializable as well.
 */
package com.seltazo.danque.beans;

import java.io.Serializable;

/** Hospital on the map. */
public class HospitalBean implements Serializable {
    private String id;
    private String[] loc;
    private String name;
    private String address;
    private double distance;
    private String img;

    public String getId() {
        return id;
    }

    /**
     * Returns the array itself, so writing into it changes this bean.
     */
    public String[] getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public String getImg() {
        return img;
    }
}
