package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 动态列表
 */
public class DynamicData {
    /**
     * Defaults to empty so a reply without lists still iterates safely.
     */
    ArrayList<Dynamic> lists = new ArrayList<>();

    /**
     * Returns the list itself, so a caller's add or clear changes this object.
     */
    public ArrayList<Dynamic> getLists() {
        return lists;
    }
}
