/*
 * One eagerly created, process-wide instance holds longtitude, latitude and a locationName as
 * strings. getInstance hands out that same object, so a value set through it is seen by every
 * later reader. The fields stay null until set.
 */
package com.seltazo.danque.beans;

/** Last location used by the find tab. */
public class LocationBean {
    private String longtitude;
    private String latitude;
    private String locationName;

    /**
     * The implicit public constructor still allows other instances, and those do not share this
     * state.
     */
    private static final LocationBean INSTANCE = new LocationBean();

    public static LocationBean getInstance() {
        return INSTANCE;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
