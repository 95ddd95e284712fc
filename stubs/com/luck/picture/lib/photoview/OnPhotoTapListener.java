// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

/**
 * Tap on the photo; x and y are the tap position as fractions (0-1) of the view's width and height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
