/*
 * Mutable holder filled field by field through setters; lat and lon are doubles that stay 0 until
 * set, and city stays null until set.
 */
package com.calretix.social.entity;

/**
 * 最近一次定位（LocationUtil 保存，并作为 EventBus 事件发出）
 */
public class Location {
    double lat;
    double lon;
    String city;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
