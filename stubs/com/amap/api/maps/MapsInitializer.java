/*
 * Stand-in for the Amap SDK's MapsInitializer (com.amap.api.maps): the privacy consent calls.
 * The stand-in location client hands on to Android, which needs no such consent, so they do
 * nothing.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
