// Stand-in for the AMap map SDK: map controls; the stand-in view draws the zoom level when zoom controls are on.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
