/*
 * Read-only holder for one blacklisted user as parsed from the server; values are read through
 * getters and there are no setters.
 */
package com.calretix.social.entity;

/**
 * 黑名单里的用户
 */
public class Black {
    String user_id;
    String name;
    String head_img;
    long join_time;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public long getJoin_time() {
        return join_time;
    }
}
