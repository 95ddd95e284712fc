/*
 * Reads the app version name and channel from the package manager and builds a one-line device
 * description from Build fields.
 */
package com.calretix.social.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.calretix.social.base.BaseApplication;

/**
 * 版本、设备和渠道信息
 */
public class SystemUtil {

    /**
     * 当前版本名（manifest 的 versionName），取不到时为 ""
     */
    public static String getAppVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备信息：品牌 型号 Android版本
     */
    public static String getDeviceData() {
        // Fields are joined with single spaces in the order brand, model, "Android", release.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * 友盟渠道（manifest meta-data UMENG_CHANNEL），没有时为 null
     */
    public static String getUMengChannel(Context context) {
        try {
            // GET_META_DATA is required, otherwise metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data leaves metaData null and a missing key gives null, so
            // both end in null.
            if (info.metaData != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is logged and also ends in null.
            e.printStackTrace();
        }
        return null;
    }
}
