// Stand-in for the AMap search SDK: the answer to a coordinates-to-address look-up. The app never asks for one, so none is made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
