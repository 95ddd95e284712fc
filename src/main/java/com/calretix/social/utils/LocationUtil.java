/*
 * Saves the latest AMap position fix as a Location in the "location" preferences and reads it
 * back.
 */
package com.calretix.social.utils;

import com.amap.api.location.AMapLocation;
import com.calretix.social.entity.Location;

/**
 * 最近一次定位，保存在sp里
 */
public class LocationUtil {

    public static void saveLoc(AMapLocation aMapLocation) {
        // Only latitude, longitude and city are kept; every other field of the fix is dropped.
        Location location = new Location();
        location.setLat(aMapLocation.getLatitude());
        location.setLon(aMapLocation.getLongitude());
        location.setCity(aMapLocation.getCity());
        SharedPreUtil.putObject("location", "last_loc", location);
    }

    /**
     * 还没有定位过时为 null
     */
    public static Location getLastLoc() {
        return SharedPreUtil.getObject("location", "last_loc", Location.class);
    }
}
