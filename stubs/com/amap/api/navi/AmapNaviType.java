// Stand-in for the AMap navigation SDK: kinds of route.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
