/*
 * Full profile of a user; here birthday is a long rather than digits in a String. Only name,
 * headImg, birthday, height, weight, occupation and introduce have setters, so only these can be
 * changed on the client, and the rest stay as parsed.
 */
package com.calretix.social.entity;

import java.io.Serializable;

/**
 * 用户详细资料
 */
public class UserDetail implements Serializable {
    /**
     * Serializable because it travels inside User in a Bundle. birthday is epoch ms.
     */
    String name;
    String headImg;
    String sex;
    /**
     * A primitive long, so it reads 0 when never filled.
     */
    long birthday;
    String city;
    String height;
    String weight;
    String occupation;
    String introduce;
    String character;
    /**
     * Same key as the interest_tag parameter that TabPresenter saves as a comma-joined list.
     */
    String interest_tag;
    /**
     * Status and flag values are Strings, so checks compare text.
     */
    String online_status;
    String latlon;
    String is_new_flag;
    String llInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCharacter() {
        return character;
    }

    public String getInterest_tag() {
        return interest_tag;
    }

    public String getOnline_status() {
        return online_status;
    }

    public String getLatlon() {
        return latlon;
    }

    public String getIs_new_flag() {
        return is_new_flag;
    }

    public String getLlInfo() {
        return llInfo;
    }
}
