// Stand-in for the AMap search SDK: a place name to look up, within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    public GeocodeQuery(String locationName, String city) {
    }
}
