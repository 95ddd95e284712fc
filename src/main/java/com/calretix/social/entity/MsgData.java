/*
 * Notification summary: a message count plus the latest message of four kinds. The kinds are likes
 * on a dynamic, dynamic publishing, likes and system messages, each a NoticeMsg with a getter and
 * setter.
 */
package com.calretix.social.entity;

/**
 * 通知
 */
public class MsgData {
    /**
     * A plain int, so it reads 0 when never set.
     */
    int messageCount;

    /**
     * Each of these fields stays null until it is set, so readers must check it before use.
     */
    NoticeMsg dynamic_liker_message;
    NoticeMsg dynamic_publish_message;
    NoticeMsg liker_message;
    NoticeMsg system_message;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public NoticeMsg getDynamic_liker_message() {
        return dynamic_liker_message;
    }

    public void setDynamic_liker_message(NoticeMsg dynamic_liker_message) {
        this.dynamic_liker_message = dynamic_liker_message;
    }

    public NoticeMsg getDynamic_publish_message() {
        return dynamic_publish_message;
    }

    public void setDynamic_publish_message(NoticeMsg dynamic_publish_message) {
        this.dynamic_publish_message = dynamic_publish_message;
    }

    public NoticeMsg getLiker_message() {
        return liker_message;
    }

    public void setLiker_message(NoticeMsg liker_message) {
        this.liker_message = liker_message;
    }

    public NoticeMsg getSystem_message() {
        return system_message;
    }

    public void setSystem_message(NoticeMsg system_message) {
        this.system_message = system_message;
    }
}
