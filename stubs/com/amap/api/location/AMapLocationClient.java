// Stand-in for the AMap location SDK: no location device here; it reports the JVM setting danque.location ("lat,lng").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Where the device "is" when danque.location is not set. */
    public static final String DEFAULT_LOCATION = "39.9042,116.4074";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval = 2000L;
    private boolean started;
    private boolean destroyed;

    // Reports one fix, then again after the interval while started.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (listener != null) listener.onLocationChanged(fromSetting());
            if (started) main.postDelayed(this, interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The setting as {lat, lng}, or null when it is not two numbers. */
    public static double[] settingLatLng() {
        String[] p = System.getProperty("danque.location", DEFAULT_LOCATION).split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        interval = option.getInterval();
    }

    public void startLocation() {
        if (destroyed || started) return;
        started = true;
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    /** Stops for good; later starts do nothing. */
    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private static AMapLocation fromSetting() {
        AMapLocation loc = new AMapLocation("danque.location");
        double[] ll = settingLatLng();
        if (ll == null) {
            loc.errorCode = AMapLocation.ERROR_CODE_INVALID_PARAMETER;
            loc.errorInfo = "danque.location is not \"lat,lng\": " + System.getProperty("danque.location");
        } else {
            loc.setLatitude(ll[0]);
            loc.setLongitude(ll[1]);
        }
        loc.setTime(System.currentTimeMillis());
        return loc;
    }
}
