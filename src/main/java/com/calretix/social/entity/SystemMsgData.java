/*
 * Wraps the system message list. The list starts empty, so reading it before any set gives an
 * empty list, not null.
 */
package com.calretix.social.entity;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class SystemMsgData {
    ArrayList<SystemMsg> lists = new ArrayList<>();

    public ArrayList<SystemMsg> getLists() {
        return lists;
    }

    public void setLists(ArrayList<SystemMsg> lists) {
        this.lists = lists;
    }
}
