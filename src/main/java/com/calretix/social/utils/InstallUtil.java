/*
 * Stores the install channel code in the "install" preferences file and reads it back, treating an
 * empty value as absent.
 */
package com.calretix.social.utils;

import android.text.TextUtils;

/**
 * OpenInstall 渠道号，登录时作为 channelCode 上传
 */
public class InstallUtil {

    public static void saveCode(String code) {
        SharedPreUtil.putValue("install", "channel_code", code);
    }

    /**
     * 没有渠道号时为 null（请求里就不带 channelCode）
     */
    public static String getCode() {
        String code = SharedPreUtil.getString("install", "channel_code");
        return TextUtils.isEmpty(code) ? null : code;
    }
}
