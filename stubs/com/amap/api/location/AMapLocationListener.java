/*
 * Stand-in for the Amap location SDK's AMapLocationListener (com.amap.api.location): the
 * location answer.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
