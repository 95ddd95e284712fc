/*
 * Data holder for one media item attached to a post: two addresses and a type string, each with a
 * getter and a setter, so the client can build items as well as parse them.
 */
package com.calretix.social.entity;

/**
 * 动态的图片或视频
 */
public class DynamicImg {
    /**
     * type "2" is a video.
     */
    String originUrl;
    String thumbnailUrl;
    String type;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
