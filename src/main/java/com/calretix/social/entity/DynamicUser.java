/*
 * Read-only holder for the author shown on a post; every field, old included, is kept as a String
 * just as the server sends it.
 */
package com.calretix.social.entity;

/**
 * 动态的发布者
 */
public class DynamicUser {
    /**
     * old is the age.
     */
    String id;
    String name;
    String head;
    String sex;
    String old;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getSex() {
        return sex;
    }

    public String getOld() {
        return old;
    }
}
