/*
 * Mutable flag holder; isMan reports false until setMan(true) is called.
 */
package com.calretix.social.Event;

public class HomeSexEvent {
    boolean man;

    public boolean isMan() {
        return man;
    }

    public void setMan(boolean man) {
        this.man = man;
    }
}
