// Stand-in for the AMap navigation SDK: navigation is not available here; it says so (toast and callback).
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** Tells the user that no route can be shown to the end point, and the callback that navigation failed. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Poi end = params.getEnd();
        String to = end == null ? "" : end.getName() + " (" + end.getCoordinate() + ")";
        Toast.makeText(context, "导航不可用：没有高德导航，无法" + (params.getType() == AmapNaviType.DRIVER ? "驾车" : "") + "前往 " + to, Toast.LENGTH_LONG).show();
        if (callback != null) callback.onInitNaviFailure();
    }
}
