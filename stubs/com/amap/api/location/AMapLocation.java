// Stand-in for the AMap location SDK: one fix, taken from the danque.location setting (no place names: nothing resolves them).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code when the danque.location setting is not "lat,lng". */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;
    /** Location type of a fix read from the danque.location setting. */
    public static final int LOCATION_TYPE_SETTING = 0;
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Name of the area of interest: unknown here, so empty. */
    public String getAoiName() {
        return "";
    }

    public int getLocationType() {
        return LOCATION_TYPE_SETTING;
    }
}
