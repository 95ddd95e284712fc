/*
 * Label chip; TabActivity flips select on each tap and collects the names of the selected chips
 * when saving.
 */
package com.calretix.social.entity;

/**
 * 标签
 */
public class Tab {
    /**
     * select is client only (the chosen chip).
     */
    String name;
    boolean select;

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
