// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
package com.luck.picture.lib.entity;

/**
 * A picked file. Nothing is compressed or cropped, so the compressed, cut and Android Q copy paths are the
 * same readable file as getPath().
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }
}
