/*
 * Stand-in for the Amap location SDK's AMapLocationClient (com.amap.api.location), a location
 * device: it hands on to Android's LocationManager (the newest last known location of any
 * provider) and Geocoder (province, city, address; left empty when the Geocoder fails or is
 * absent), and reports one AMapLocation on the main thread: error code 0 with a fix, 12 without.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    // 没有定位（无权限或无位置）
    private static final int ERROR_NO_LOCATION = 12;
    // 定位结果来源：GPS / 网络
    private static final int TYPE_GPS = 1;
    private static final int TYPE_NETWORK = 6;

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports one result whatever the option says; Amap's client keeps reporting unless set to
     * once.
     */
    public void startLocation() {
        final AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    /**
     * Takes only last known fixes and never asks for a new one, as Amap's client does.
     */
    private AMapLocation locate() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
        }
        if (best == null) {
            AMapLocation none = new AMapLocation("");
            none.errorCode = ERROR_NO_LOCATION;
            return none;
        }
        AMapLocation location = new AMapLocation(best);
        location.locationType = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.province = emptyIfNull(address.getAdminArea());
                    location.city = emptyIfNull(address.getLocality());
                    location.address = emptyIfNull(address.getAddressLine(0));
                }
            } catch (Exception e) {
                // 地理编码失败，城市和地址留空
            }
        }
        return location;
    }

    /** Releases the client: a result not yet delivered is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private static String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
