/*
 * Keeps the signed-in user and a server state code in the "user" preferences; every query re-reads
 * storage, so callers see the last saved record.
 */
package com.calretix.social.utils;

import android.text.TextUtils;

import com.calretix.social.base.Constant;
import com.calretix.social.entity.User;

/**
 * 登录用户的本地保存（sp "user"）
 */
public class UserUtils {

    /**
     * Server state code saved by saveCode (Constant.USERSTATS, 0 = nothing to do); read by
     * UserStatsUtil.
     */
    private static final String KEY_CODE = "user_stats";

    /**
     * 保存登录用户（含token）
     */
    public static void saveUser(User user) {
        // Replaces the whole stored record, so saving a user with no token makes isLogin return
        // false.
        SharedPreUtil.putObject(Constant.SP_NAME.USER, Constant.SP_KEY.USER_INFO, user);
    }

    /**
     * 每次从sp读出一份新的User；未登录时为null
     */
    public static User getUser() {
        return SharedPreUtil.getObject(Constant.SP_NAME.USER, Constant.SP_KEY.USER_INFO, User.class);
    }

    /**
     * 有token即已登录
     */
    public static boolean isLogin() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isVip() {
        User user = getUser();
        // Only a vip_flag of exactly "1" counts; null or any other value means not a member.
        return user != null && TextUtils.equals(user.getVip_flag(), "1");
    }

    /**
     * 当前用户是否为男
     */
    public static boolean getSexMan() {
        User user = getUser();
        // False when no user is saved or the detail block is missing.
        return user != null && user.getUser_detail() != null && TextUtils.equals(user.getUser_detail().getSex(), "男");
    }

    public static void saveCode(int code) {
        SharedPreUtil.putValue(Constant.SP_NAME.USER, KEY_CODE, code);
    }

    public static int getCode() {
        return SharedPreUtil.getInt(Constant.SP_NAME.USER, KEY_CODE);
    }

    /**
     * 退出登录：清除用户和状态码
     */
    public static void Logout() {
        SharedPreUtil.putObject(Constant.SP_NAME.USER, Constant.SP_KEY.USER_INFO, null);
        // 0 means nothing pending, so UserStatsUtil falls through to its default route.
        saveCode(0);
    }
}
