/*
 * Stores and reads the user's uuid under the "uuid" key of the "user" store.
 */
package com.calretix.social.cache;

import com.calretix.social.utils.SharedPreUtil;

/**
 * 用户相关信息缓存
 */
public class UserCache {
    public static String getUUID() {
        return SharedPreUtil.getString("user", "uuid");
    }

    public static void setUUID(String uuID) {
        SharedPreUtil.putValue("user", "uuid", uuID);
    }
}
