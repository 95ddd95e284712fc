/*
 * Stand-in for RongCloud IMLib's UserInfo model (io.rong.imlib.model): id, name and portrait of a
 * chat user, as kept in the stand-in's user info cache (RongUserInfoManager).
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
