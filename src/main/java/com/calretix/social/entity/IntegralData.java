package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 积分/钻石明细列表
 */
public class IntegralData {
    /**
     * Defaults to empty so a reply without lists still iterates safely.
     */
    ArrayList<Integral> lists = new ArrayList<>();

    /**
     * Returns the list itself, so a caller's add or clear changes this object.
     */
    public ArrayList<Integral> getLists() {
        return lists;
    }
}
