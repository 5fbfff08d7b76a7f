/*
 * Read-only distance option: a display name and int minDistance and maxDistance bounds, both 0
 * when unset. The class fixes no unit for the bounds.
 */
package com.seltazo.danque.beans;

/** Distance range of the hospital filter. */
public class DistanceBean {
    private String name;
    private int minDistance;
    private int maxDistance;

    public String getName() {
        return name;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }
}
