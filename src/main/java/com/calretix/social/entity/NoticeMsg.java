package com.calretix.social.entity;

/**
 * 消息页每类通知的最新一条
 */
public class NoticeMsg {
    /**
     * One per category in MsgData: last notice text, its time and the unread count.
     */
    String text;
    long timestamp;
    /**
     * count 0 means nothing unread in this category.
     */
    int count;

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }
}
