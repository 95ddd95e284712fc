/*
 * Support contact details: a WeChat id, a server id and an email, each a plain string with a
 * getter and setter.
 */
package com.calretix.social.entity;

/**
 * 客服
 */
public class ServiceInfo {
    String wechat;
    String serverid;
    String email;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
