package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 黑名单列表
 */
public class BlackData {
    /**
     * Defaults to empty so a reply without lists still iterates safely.
     */
    ArrayList<Black> lists = new ArrayList<>();

    /**
     * Returns the list itself, not a copy, so callers see each other's changes.
     */
    public ArrayList<Black> getLists() {
        return lists;
    }
}
