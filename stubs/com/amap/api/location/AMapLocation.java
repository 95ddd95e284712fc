/*
 * Stand-in for the Amap location SDK's AMapLocation (com.amap.api.location): an Android Location
 * plus the error code (0 = a fix), the location type and the place names found by the Geocoder.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    int locationType;
    String province = "";
    String city = "";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
