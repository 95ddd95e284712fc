/*
 * Client-built entry of the VIP privilege grid: an icon resource and a name, both set by the code
 * that builds the list.
 */
package com.calretix.social.entity;

/**
 * 会员特权（本地数据）
 */
public class Power {
    /**
     * img is a drawable id.
     */
    int img;
    String name;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
