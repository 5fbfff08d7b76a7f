// Stand-in for the AMap search SDK: there is no geocoding service here, so every look-up answers no address and an error code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {
    /** Result code for "no geocoding service" (success would be 1000). */
    public static final int CODE_NO_SERVICE = -1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) {
        listener = l;
    }

    /** Answers later, on the main thread, with an empty address list and CODE_NO_SERVICE. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(new ArrayList<GeocodeAddress>()), CODE_NO_SERVICE);
            }
        });
    }
}
