// Stand-in for the AMap map SDK: a camera move (to a position, or a zoom step).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    private final CameraPosition position;
    private final float zoomDelta;

    CameraUpdate(CameraPosition position, float zoomDelta) {
        this.position = position;
        this.zoomDelta = zoomDelta;
    }

    // The camera after this move, zoom kept within 3..20.
    CameraPosition apply(CameraPosition cur) {
        CameraPosition p = position != null ? position : new CameraPosition(cur.target, cur.zoom + zoomDelta, cur.tilt, cur.bearing);
        return new CameraPosition(p.target, Math.max(3f, Math.min(20f, p.zoom)), p.tilt, p.bearing);
    }
}
