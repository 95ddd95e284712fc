/*
 * Client-built row of the payment method picker: an icon resource, a display name and a select
 * flag marking the chosen row, all settable.
 */
package com.calretix.social.entity;

/**
 * 支付方式（本地数据）
 */
public class PayType {
    /**
     * img is a drawable id.
     */
    int img;
    String name;
    boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
