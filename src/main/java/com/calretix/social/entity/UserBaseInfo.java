/*
 * Read-only basic profile of a chat partner as the server sends it; every value is a String, so
 * birthday must be parsed into a number before any date arithmetic.
 */
package com.calretix.social.entity;

/**
 * 聊天用的用户基本信息
 */
public class UserBaseInfo {
    /**
     * birthday is epoch ms sent as digits.
     */
    String id;
    String name;
    String head_img;
    String sex;
    String city;
    String birthday;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }
}
