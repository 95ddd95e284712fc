/*
 * Read-only system notice from the server: a subtitle, body text and a numeric timestamp.
 */
package com.calretix.social.entity;

/**
 * 系统通知
 */
public class SystemMsg {
    String sub_title;
    String text;
    long timestamp;

    public String getSub_title() {
        return sub_title;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
