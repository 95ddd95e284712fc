/*
 * Wraps the User reference passed to its constructor and hands back that same reference from
 * getmUser.
 */
package com.calretix.social.Event;

import com.calretix.social.entity.User;

public class UserNumEvent {
    User mUser;
    public UserNumEvent(User user) {
        this.mUser = user;
    }

    public User getmUser() {
        return mUser;
    }
}
