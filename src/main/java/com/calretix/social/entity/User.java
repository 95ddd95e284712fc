/*
 * Profile and account state of a user. It holds the login and Rong IM tokens, diamond and integral
 * balances, like and visitor counts, and flag and status strings for VIP, WeChat, auth and
 * user_black, plus nested detail and photo wall data. It is Serializable, so writing out a User
 * also serializes user_detail and photo_wall. PhotoWallData is Serializable, and UserDetail must
 * be as well for that to succeed. Every member is a plain field with a getter and setter, with no
 * checks or derived values.
 */
package com.calretix.social.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class User implements Serializable {
    String token;//token
    // Kept as a Number, so the getters return whatever numeric type was set, and callers convert
    // it as needed.
    Number diamond_count;
    Number integral_count;
    // Plain ints that read 0 when never set.
    int like_count;
    int visitor_count;
    // Flags and statuses are strings; this class gives their values no meaning.
    String like_flag;
    String vip_flag;
    String wechat_status;
    String wechat_flag;
    String wechat;
    String auth_status;
    String auth_flag;
    // Held apart from token; the two are set and read independently of each other.
    String rongcloud_token;

    UserDetail user_detail;
    String user_id;

    PhotoWallData photo_wall;
    String mobile;
    // Stored as a long, with no unit or check applied here.
    long vip_end_time;

    String user_black;

    public String getRongcloud_token() {
        return rongcloud_token;
    }

    public void setRongcloud_token(String rongcloud_token) {
        this.rongcloud_token = rongcloud_token;
    }

    public PhotoWallData getPhoto_wall() {
        return photo_wall;
    }

    public void setPhoto_wall(PhotoWallData photo_wall) {
        this.photo_wall = photo_wall;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat_flag() {
        return wechat_flag;
    }

    public void setWechat_flag(String wechat_flag) {
        this.wechat_flag = wechat_flag;
    }

    public int getVisitor_count() {
        return visitor_count;
    }

    public void setVisitor_count(int visitor_count) {
        this.visitor_count = visitor_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getLike_flag() {
        return like_flag;
    }

    public void setLike_flag(String like_flag) {
        this.like_flag = like_flag;
    }

    public String getAuth_flag() {
        return auth_flag;
    }

    public void setAuth_flag(String auth_flag) {
        this.auth_flag = auth_flag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getUser_black() {
        return user_black;
    }

    public void setUser_black(String user_black) {
        this.user_black = user_black;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public Number getDiamond_count() {
        return diamond_count;
    }

    public void setDiamond_count(Number diamond_count) {
        this.diamond_count = diamond_count;
    }

    public Number getIntegral_count() {
        return integral_count;
    }

    public void setIntegral_count(Number integral_count) {
        this.integral_count = integral_count;
    }

    public String getWechat_status() {
        return wechat_status;
    }

    public void setWechat_status(String wechat_status) {
        this.wechat_status = wechat_status;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public UserDetail getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetail user_detail) {
        this.user_detail = user_detail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
