package com.calretix.social.entity;

/**
 * 底部导航的一个tab（本地数据）
 */
public class TabData {
    /**
     * tag names the tab's fragment (Constant.FRAGMENT_TAG); icon/iconPress are optional image
     * urls, iconRes/iconPressRes the drawables for the normal and selected states.
     */
    String tag;
    String title;
    String icon;
    String iconPress;
    int iconRes;
    int iconPressRes;

    /**
     * All fields are fixed here. There are no setters, so changing a tab means building a new
     * TabData.
     */
    public TabData(String tag, String title, String icon, String iconPress, int iconRes, int iconPressRes) {
        this.tag = tag;
        this.title = title;
        this.icon = icon;
        this.iconPress = iconPress;
        this.iconRes = iconRes;
        this.iconPressRes = iconPressRes;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconPressRes() {
        return iconPressRes;
    }
}
