/*
 * Stand-in for Aliyun face verification's ZIMFacade (com.aliyun.aliyunface.api): there is no
 * camera check here, so verify answers "not verified" (a code other than 1000) on the main
 * thread. Only a test may set another code (setTestResponseCode).
 */
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class ZIMFacade {
    // 认证未通过（1000 才表示通过）
    private static volatile int responseCode = 2006;

    /**
     * Test hook: the code verify answers from now on (1000 = verified).
     */
    public static void setTestResponseCode(int code) {
        responseCode = code;
    }

    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"osVersion\":" + JSONObject.quote(Build.VERSION.RELEASE)
                + ",\"appName\":" + JSONObject.quote(context.getPackageName()) + "}";
    }

    ZIMFacade() {
    }

    /**
     * certifyId and useMsgBox are ignored, though Aliyun's verify uses both.
     */
    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        response.code = responseCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        });
    }
}
