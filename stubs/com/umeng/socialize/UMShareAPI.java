/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): no share target app is installed
 * here, so no share comes back through onActivityResult; it ignores the result.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
