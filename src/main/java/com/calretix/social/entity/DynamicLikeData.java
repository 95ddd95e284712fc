/*
 * Wraps the list of likes on a dynamic. The list starts empty, so reading it before any set gives
 * an empty list rather than null.
 */
package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 动态点赞列表
 */
public class DynamicLikeData {
    ArrayList<DynamicLike> lists = new ArrayList<>();

    public ArrayList<DynamicLike> getLists() {
        return lists;
    }

    public void setLists(ArrayList<DynamicLike> lists) {
        this.lists = lists;
    }
}
