// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
}
