/*
 * Read-only holder for one like or nearby-post notice: who triggered it (id, name and avatar
 * address) and a numeric timestamp.
 */
package com.calretix.social.entity;

/**
 * 动态点赞/同城动态通知
 */
public class DynamicLike {
    String origin_user_id;
    String name;
    String head_url;
    long timestamp;

    public String getOrigin_user_id() {
        return origin_user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_url() {
        return head_url;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
