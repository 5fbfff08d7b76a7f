/*
 * Hospital query body built in one constructor call; every filter, including both distance bounds,
 * is carried as a string, and the class exposes no getters.
 */
package com.seltazo.danque.beans;

/** Body of find/hospital/query_hospital. */
public class SendSearchHospitalBean {
    private String provinceId;
    private String cityId;
    private String countyId;
    private String hospitalLevelId;
    private String hospitalTypeId;
    private String maxDistance;
    private String minDistance;
    /**
     * Location as a string array, whose element layout is left to the caller.
     */
    private String[] loc;

    public SendSearchHospitalBean(String provinceId, String cityId, String countyId, String hospitalLevelId,
            String hospitalTypeId, String maxDistance, String minDistance, String[] loc) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.hospitalLevelId = hospitalLevelId;
        this.hospitalTypeId = hospitalTypeId;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.loc = loc;
    }
}
