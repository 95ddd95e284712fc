/*
 * Mutable holder for a city name; getCity returns null until setCity runs.
 */
package com.calretix.social.Event;

public class HomeCityEvent {
    String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
