/*
 * Diamond top-up tier parsed from the server; the count and the price stay Numbers so their
 * numeric form is kept, and only select can be changed.
 */
package com.calretix.social.entity;

/**
 * 钻石充值档位
 */
public class RechargeMoney {
    /**
     * select is client only (the chosen row).
     */
    String id;
    Number diamondNum;
    Number price;
    boolean select;

    public String getId() {
        return id;
    }

    public Number getDiamondNum() {
        return diamondNum;
    }

    public Number getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
