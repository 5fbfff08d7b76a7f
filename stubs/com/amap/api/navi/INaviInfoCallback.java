// Stand-in for the AMap navigation SDK: navigation events; here only the failure to start.
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onInitNaviFailure();
}
