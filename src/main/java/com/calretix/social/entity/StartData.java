package com.calretix.social.entity;

/**
 * 启动弹窗配置
 */
public class StartData {
    /**
     * code "1" shows a dialog: type "1" the auth dialog, otherwise the gift picture.
     */
    String code;
    String type;
    /**
     * pic_url is only used for the gift picture, when code is "1" and type is not "1".
     */
    String pic_url;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getPic_url() {
        return pic_url;
    }
}
