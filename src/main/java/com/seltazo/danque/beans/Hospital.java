/*
 * Read-only record of a name, a description, a distance, an image list and coordinates. Latitude,
 * longitude and distance are Strings, so any numeric use must parse them, and getImgs returns the
 * stored list itself.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Hospital detail. */
public class Hospital {
    private String desc;
    private String distance;
    private List<String> imgs;
    private String latitude;
    private String longitude;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
