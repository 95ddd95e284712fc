/*
 * Converts dp to pixels with the system display density, rounding half up: 16 dp at density 2.625
 * gives 42.5, truncated to 42 px.
 */
package com.calretix.social.utils;

import android.content.res.Resources;

/**
 * dp 转 px
 */
public class DisplayUtil {

    public static int dipToPixel(int dip) {
        return dp2px(dip);
    }

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
