/*
 * Keeps app-wide values in the "system" store: the notch rectangles, two one-time flags for first
 * launch and the notify tip, and the province/city version string. Each flag reads as not yet done
 * until its setter writes true.
 */
package com.calretix.social.cache;

import android.graphics.Rect;

import com.calretix.social.utils.SharedPreUtil;

import java.util.List;

/**
 * 系统需要记录的一些参数 存在sp里
 */
public class SystemCache {

    public static void saveNotchParams(List<Rect> notchParams) {
        SharedPreUtil.putObject("system", "notch_params", notchParams);
    }

    /**
     * Reads with the raw List class, so the element types are not checked here.
     */
    public static List<Rect> getNotchParams() {
        return SharedPreUtil.getObject("system", "notch_params", List.class);
    }

    /**
     * Empties the notch value only, which getNotchParams then reads as null; the other values of
     * the "system" file stay.
     */
    public static void clearNotchParams() {
        SharedPreUtil.putValue("system", "notch_params", "");
    }


    /**
     * 第一次启动
     */
    public static boolean isFirstLaunch() {
        // Negates the stored flag, so this stays true until isLaunched has written true.
        return !SharedPreUtil.getBoolean("system", "first_launch");
    }

    public static void isLaunched() {
        SharedPreUtil.putValue("system", "first_launch", true);
    }

    /**
     * 显示通知提示
     */
    public static boolean isShowNotifyTip() {
        // Follows the same pattern as isFirstLaunch: it stays true until notifyTipShowed writes
        // true.
        return !SharedPreUtil.getBoolean("system", "notify_tip");
    }

    public static void notifyTipShowed() {
        SharedPreUtil.putValue("system", "notify_tip", true);
    }


    /**
     * 保存省市的版本号
     */
    public static void saveProvCityVersion(String versionCode){
        SharedPreUtil.putValue("system", "prov_city_version",versionCode);
    }

    /**
     * 获取省市的版本号
     */
    public static String getProCityVersion(){
        return SharedPreUtil.getString("system", "prov_city_version");
    }

}
