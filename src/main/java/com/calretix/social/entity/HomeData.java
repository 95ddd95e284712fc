package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 用户列表
 */
public class HomeData {
    /**
     * Defaults to empty so a reply without lists still iterates safely.
     */
    ArrayList<Home> lists = new ArrayList<>();

    /**
     * Returns the list itself, so a caller's add or clear changes this object.
     */
    public ArrayList<Home> getLists() {
        return lists;
    }
}
