/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager (io.rong.imkit.userinfo): the user info
 * cache, an in-memory map by user id.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo info) {
        cache.put(info.getUserId(), info);
    }

    public UserInfo getUserInfo(String userId) {
        return cache.get(userId);
    }
}
