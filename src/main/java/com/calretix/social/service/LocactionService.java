/*
 * Android service that asks the AMap location client for a single high-accuracy fix each time it
 * is started. When a fix succeeds, the listener stores it through LocationUtil and then posts
 * LocationUtil.getLastLoc() on the default EventBus. A new client is built on every start, and the
 * one held from the previous start is destroyed first.
 */
package com.calretix.social.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.calretix.social.utils.LocationUtil;

import org.greenrobot.eventbus.EventBus;

public class LocactionService extends Service {

    /**
     * Holds the client from the latest start, so the next start can destroy it before building a
     * new one.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service only works through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception while the client is set up, including from its constructor, is printed,
        // and the start still completes.
        try {
            getCurrentLocationLatLng();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restart behaviour is left to the base Service default.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 获取当前定位的经纬度
     */
    private void getCurrentLocationLatLng() throws Exception {
        // The consent flags are set again on every start, before a client is built.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Each start builds a new client, so the one of the previous start is released first.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // In one-shot mode the client stops after a single result, so the 10000 ms interval below
        // only matters if one-shot is turned off.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setInterval(10000);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 marks a good fix; a null result or any non-zero code is dropped,
                // and nothing is saved or posted.
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    Log.e("location", aMapLocation.getAddress());
                    // The fix is saved before posting, so subscribers receive the value read back
                    // after this fix was stored.
                    LocationUtil.saveLoc(aMapLocation);
                    EventBus.getDefault().post(LocationUtil.getLastLoc());
                }
            }
        }
    };

}
