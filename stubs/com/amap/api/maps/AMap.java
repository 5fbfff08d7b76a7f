// Stand-in for the AMap map SDK: map state (camera, markers, own location from danque.location) without a map renderer.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps camera, markers and own location as plain fields that MapView reads when it draws.
 */
public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera;
    MyLocationStyle style = new MyLocationStyle();
    Location myLocation;
    private OnMyLocationChangeListener locationListener;
    private OnMarkerClickListener markerListener;

    // One own-location fix from the setting; repeated at the style's interval unless the type is LOCATE.
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            double[] ll = AMapLocationClient.settingLatLng();
            if (ll == null) {
                Log.e("AMap", "danque.location is not \"lat,lng\", no own location");
                return;
            }
            Location loc = new Location("danque.location");
            loc.setLatitude(ll[0]);
            loc.setLongitude(ll[1]);
            loc.setTime(System.currentTimeMillis());
            Bundle extras = new Bundle();
            extras.putString("City", ""); // no geocoder here to name the city
            loc.setExtras(extras);
            myLocation = loc;
            // The camera follows every fix whatever the style type, whereas the library's
            // show-only type leaves it in place.
            camera = new CameraPosition(new LatLng(ll[0], ll[1]), camera.zoom, camera.tilt, camera.bearing);
            view.invalidate();
            if (locationListener != null) locationListener.onMyLocationChange(loc);
            if (style.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_LOCATE) main.postDelayed(this, style.getInterval());
        }
    };

    AMap(MapView view) {
        this.view = view;
        double[] ll = AMapLocationClient.settingLatLng();
        camera = new CameraPosition(ll == null ? new LatLng(0, 0) : new LatLng(ll[0], ll[1]), 10f, 0f, 0f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        view.invalidate();
    }

    /** On: the own location is reported (on the main thread) to the listener. */
    public void setMyLocationEnabled(boolean enabled) {
        main.removeCallbacks(locate);
        if (enabled) main.post(locate);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        locationListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    /**
     * Jumps to the new camera at once, where the library animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    /** Removes every marker; the own location too unless kept. */
    public void clear(boolean keepMyLocation) {
        markers.clear();
        if (!keepMyLocation) myLocation = null;
        view.invalidate();
    }

    void clickMarker(int index) {
        // The listener's result is ignored; in the library, false lets the default click handling
        // run.
        if (markerListener != null && index >= 0 && index < markers.size()) markerListener.onMarkerClick(markers.get(index));
    }

    void destroy() {
        main.removeCallbacks(locate);
        markers.clear();
    }
}
