/*
 * Data for one posted dynamic: author, images, labels, time, place, like and comment counts, and
 * flags, all with plain getters and setters. getTime turns the stored timestamp into display text
 * through TimeUtil.getTimeStatus, so that text is worked out on every call rather than stored.
 */
package com.calretix.social.entity;

import com.calretix.social.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 动态
 */
public class Dynamic {
    DynamicUser user_info;
    /**
     * Both lists start empty, so a fresh object returns an empty list rather than null until a
     * setter replaces it.
     */
    ArrayList<DynamicImg> image_urls = new ArrayList<>();
    ArrayList<String> dynamic_labels = new ArrayList<>();
    /**
     * The raw value that getTime hands to TimeUtil.getTimeStatus; getTimestamp returns it
     * unchanged.
     */
    long timestamp;
    String city;
    String place;
    /**
     * The like count is an int, while comment_num is kept as a String.
     */
    int liker_num;
    String content;
    String latlon;
    String dynamic_id;
    String comment_num;
    /**
     * Both flags are kept as strings; this class gives their values no meaning.
     */
    String like_flag;
    String top_flag;

    public ArrayList<String> getDynamic_labels() {
        return dynamic_labels;
    }

    public void setDynamic_labels(ArrayList<String> dynamic_labels) {
        this.dynamic_labels = dynamic_labels;
    }

    public DynamicUser getUser_info() {
        return user_info;
    }

    public void setUser_info(DynamicUser user_info) {
        this.user_info = user_info;
    }

    public ArrayList<DynamicImg> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(ArrayList<DynamicImg> image_urls) {
        this.image_urls = image_urls;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Nothing is cached: each call formats the current timestamp again.
     */
    public String getTime() {
        return TimeUtil.getTimeStatus(timestamp);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getLiker_num() {
        return liker_num;
    }

    public void setLiker_num(int liker_num) {
        this.liker_num = liker_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLatlon() {
        return latlon;
    }

    public void setLatlon(String latlon) {
        this.latlon = latlon;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLike_flag() {
        return like_flag;
    }

    public void setLike_flag(String like_flag) {
        this.like_flag = like_flag;
    }

    public String getTop_flag() {
        return top_flag;
    }

    public void setTop_flag(String top_flag) {
        this.top_flag = top_flag;
    }
}
