/*
 * Photo or video in a user's album; Serializable so it can be put into an Intent or Bundle.
 */
package com.calretix.social.entity;

import java.io.Serializable;

/**
 * 相册里的一张照片或视频
 */
public class PhotoWall implements Serializable {
    /**
     * type "2" is a video. ephemeral_flag "1" is a burn-after-reading photo; check_status "0"
     * means not viewed yet.
     */
    long id;
    /**
     * Only ephemeral_flag and check_status have setters, so after a burn-after-reading photo is
     * opened the client can update its state locally without fetching the album again.
     */
    String img_url;
    String type;
    /**
     * auth is kept as a String exactly as sent.
     */
    String auth;
    String ephemeral_flag;
    String check_status;

    public long getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }

    public String getAuth() {
        return auth;
    }

    public String getEphemeral_flag() {
        return ephemeral_flag;
    }

    public void setEphemeral_flag(String ephemeral_flag) {
        this.ephemeral_flag = ephemeral_flag;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }
}
