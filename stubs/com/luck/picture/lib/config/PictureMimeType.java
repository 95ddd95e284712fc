// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
package com.luck.picture.lib.config;

/**
 * 选择的媒体类型：全部（图片和视频）、图片、视频。
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
