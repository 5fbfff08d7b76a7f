// Stand-in for the AMap location SDK: location request options (the interval between fixes counts here).
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Locating modes; every mode reads the same setting here. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000L;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long ms) {
        interval = ms;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
