/*
 * Single read-only field parsed from the unlock reply.
 */
package com.calretix.social.entity;

/**
 * 解锁后的微信号
 */
public class WechatData {
    String wechat_no;

    public String getWechat_no() {
        return wechat_no;
    }
}
