/*
 * Mutable holder for a photo id; getId returns 0 until setId runs.
 */
package com.calretix.social.Event;

public class LookPhotoEvent {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
