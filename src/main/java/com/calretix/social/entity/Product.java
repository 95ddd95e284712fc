package com.calretix.social.entity;

/**
 * 会员套餐
 */
public class Product {
    /**
     * Number keeps the price as the server sent it.
     */
    String id;
    Number price;

    public String getId() {
        return id;
    }

    /**
     * price may be a whole or a decimal number. intValue() would turn 9.9 into 9.
     */
    public Number getPrice() {
        return price;
    }
}
