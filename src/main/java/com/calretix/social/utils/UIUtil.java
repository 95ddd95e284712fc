/*
 * Reads screen size in pixels from the system display metrics and forwards dp conversion to
 * DisplayUtil.
 */
package com.calretix.social.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸（px）
 */
public class UIUtil {

    public static int dp2px(int dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
