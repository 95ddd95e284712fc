/*
 * Turns a "lat,lon" string into a distance label from the user's last known location, or returns
 * "" when there is no location or the string can't be parsed.
 */
package com.calretix.social.utils;

import android.text.TextUtils;

import com.calretix.social.entity.Location;

import java.util.Locale;

/**
 * 与自己的距离
 */
public class WitdhUtil {

    /**
     * latlon 为 "lat,lon"；自己还没有定位或 latlon 不对时为 ""
     */
    public static String getDistance(String latlon) {
        Location last = LocationUtil.getLastLoc();
        if (last == null || TextUtils.isEmpty(latlon)) {
            return "";
        }
        String[] str = latlon.split(",");
        if (str.length < 2) {
            return "";
        }
        // Location.distanceBetween writes the distance in metres into results[0].
        float[] results = new float[1];
        try {
            android.location.Location.distanceBetween(last.getLat(), last.getLon(),
                    Double.parseDouble(str[0].trim()), Double.parseDouble(str[1].trim()), results);
        } catch (NumberFormatException e) {
            return "";
        }
        if (results[0] < 1000) {
            // The cast cuts off the fraction, so 850.7 m gives "850m".
            return (int) results[0] + "m";
        }
        // 12345 m gives "12.3km"; Locale.CHINA keeps '.' as the decimal mark.
        return String.format(Locale.CHINA, "%.1fkm", results[0] / 1000);
    }
}
