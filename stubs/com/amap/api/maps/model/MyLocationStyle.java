// Stand-in for the AMap map SDK: how the own-location layer looks and behaves.
package com.amap.api.maps.model;

/**
 * Holds type, interval, visibility and circle look only; the library style also sets an icon and
 * anchor for the own-location mark.
 */
public class MyLocationStyle {
    /** Locate once and move the camera there; the only behaviour the stand-in has. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE;
    private long interval = 2000L;
    private boolean show = true;
    private float strokeWidth = 1f;
    private int strokeColor = 0xff3a7bd5;
    private int fillColor = 0x403a7bd5;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long ms) {
        interval = ms;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        fillColor = color;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isMyLocationShowing() {
        return show;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return fillColor;
    }
}
