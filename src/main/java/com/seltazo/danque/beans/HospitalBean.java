package com.seltazo.danque.beans;

import java.io.Serializable;

/** Hospital on the map. */
public class HospitalBean implements Serializable {
    private String id;
    private String[] loc;
    private String name;

    public String getId() {
        return id;
    }

    public String[] getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }
}
