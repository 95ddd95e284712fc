/*
 * Read-only user card for the home and list screens; only like_flag has a setter, so a card
 * already on screen can change its like state in place without the list being parsed again.
 */
package com.calretix.social.entity;

/**
 * 首页/列表里的用户卡片
 */
public class Home {
    /**
     * Field names are the server's JSON keys. birthday is epoch ms sent as digits; latlon is
     * "lat,lon".
     * group is the paging cursor of the recommend list.
     */
    String user_id;
    String name;
    String head_img;
    String sex;
    String birthday;
    String height;
    String weight;
    String occupation;
    String city;
    String latlon;
    String active_state;
    /**
     * Flags are Strings, not booleans, so checks must compare text values.
     */
    String like_flag;
    String vip_flag;
    String auth_flag;
    String wechat_flag;
    String is_new_flag;
    /**
     * The only numeric field, parsed as an int; every other value, height and weight included,
     * stays a String.
     */
    int photo_count;
    /**
     * Same key as the interest_tag parameter that TabPresenter saves as a comma-joined list.
     */
    String interest_tag;
    String group;

    public String getUser_id() {
        return user_id;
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

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getCity() {
        return city;
    }

    public String getLatlon() {
        return latlon;
    }

    public String getActive_state() {
        return active_state;
    }

    public String getLike_flag() {
        return like_flag;
    }

    public void setLike_flag(String like_flag) {
        this.like_flag = like_flag;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public String getAuth_flag() {
        return auth_flag;
    }

    public String getWechat_flag() {
        return wechat_flag;
    }

    public String getIs_new_flag() {
        return is_new_flag;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public String getInterest_tag() {
        return interest_tag;
    }

    public String getGroup() {
        return group;
    }
}
