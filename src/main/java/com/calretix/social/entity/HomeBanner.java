/*
 * Read-only banner item from the server: a display title and an image address, plus a type code
 * that decides what a tap does.
 */
package com.calretix.social.entity;

/**
 * 轮播图
 */
public class HomeBanner {
    /**
     * type "1" opens reward_url in the web page.
     */
    String type;
    String title;
    String img_url;
    String reward_url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getReward_url() {
        return reward_url;
    }
}
