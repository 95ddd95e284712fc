/*
 * Wraps the PictureSelector builder in static launchers that open the library's gallery or camera
 * screen for images, videos or both. Every launcher applies the same base settings: at least one
 * item, a four-column grid, multiple selection, preview, compression and a camera tile. They
 * differ in media type, gallery or camera start, crop options and whether an Activity or a
 * Fragment launches them. The passed list goes to selectionMedia so those items show as already
 * chosen. Each call ends with forResult(PictureConfig.CHOOSE_REQUEST), so the picked media arrives
 * later in the caller's onActivityResult under that one shared request code.
 */
package com.calretix.social.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PicturlUtil {

    /**
     * Image-only gallery started from an Activity. maxSelectNum caps the picks and minSelectNum(1)
     * sets the lower bound at one.
     */
    public static void selectPicter(Activity activity, List<LocalMedia> seltectList, int maxSelectNum){
        // compress(true) turns on the library's compression, with minimumCompressSize(100) as its
        // size threshold. The same pair appears in every launcher below.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Same settings as the Activity overload, but built from the Fragment, so the result is
     * delivered to that Fragment's onActivityResult.
     */
    public static void selectPicter(Fragment fragment, List<LocalMedia> seltectList, int maxSelectNum){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Shows images and videos together. videoMaxSecond 0 is the library's "no limit", as in the
     * other methods, which leave it unset.
     */
    public static void selectPicterAndVideo(Activity activity, List<LocalMedia> seltectList, int maxSelectNum){
        // Images and videos come back together under CHOOSE_REQUEST, so the caller has to check
        // each LocalMedia's type to tell them apart.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxSelectNum)
                .videoMaxSecond(0)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



    /**
     * Video-only gallery. It keeps the same compression settings as the image launchers and makes
     * no videoMaxSecond call.
     */
    public static void selectVideo(Activity activity, List<LocalMedia> seltectList, int maxSelectNum){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Image gallery with cropping fixed at a 5:1 width-to-height ratio, so a 1000-pixel-wide crop
     * comes out 200 pixels high. sizeMultiplier(0.5f) scales the grid thumbnails to half size.
     */
    public static void selectPicterCute(Activity activity,List<LocalMedia> seltectList,int maxSize){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .sizeMultiplier(0.5f)
                .withAspectRatio(5,1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Like the 5:1 version, but the crop ratio is aspectRatioX:aspectRatioY as given by the caller.
     */
    public static void selectPicterCute(Activity activity,List<LocalMedia> seltectList,int maxSize,int aspectRatioX, int aspectRatioY){
        // For example, passing 1 and 1 gives square crops.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .sizeMultiplier(0.5f)
                .withAspectRatio(aspectRatioX,aspectRatioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Fragment version of the aspectRatioX:aspectRatioY crop picker.
     */
    public static void selectPicterCute(Fragment fragment, List<LocalMedia> seltectList, int maxSize, int aspectRatioX, int aspectRatioY){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .sizeMultiplier(0.5f)
                .withAspectRatio(aspectRatioX,aspectRatioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the camera directly instead of the gallery, then crops the shot to aspectRatioX:aspectRatioY.
     */
    public static void selectCameraCute(Activity activity,List<LocalMedia> seltectList,int maxSize,int aspectRatioX,int aspectRatioY){
        // The crop runs on the captured photo before it comes back under CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .sizeMultiplier(0.5f)
                .withAspectRatio(aspectRatioX,aspectRatioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera capture with cropping turned on but no withAspectRatio call, so the crop frame keeps
     * the library's default ratio.
     */
    public static void selectCamera(Activity activity,List<LocalMedia> seltectList,int maxSize){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .sizeMultiplier(0.5f)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Image gallery whose crop output is fixed by cropWH(340,1000), that is 340 wide by 1000 high,
     * on top of the half-size thumbnails.
     */
    public static void selectPicterHtml(Activity activity,List<LocalMedia> seltectList,int maxSize){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .minimumCompressSize(100)
                .selectionMedia(seltectList)
                .enableCrop(true)
                .cropWH(340,1000)
                .sizeMultiplier(0.5f)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
