// Stand-in for the AMap navigation SDK: a route request (start, way points, end, type).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;
    private final AmapNaviType type;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.end = end;
        this.type = type;
    }

    // There is no voice guidance to choose between here.
    public AmapNaviParams setUseInnerVoice(boolean inner) {
        return this;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getType() {
        return type;
    }
}
