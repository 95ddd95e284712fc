// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择参数. Android's gallery and camera know only the media type and single/multiple selection, so the
 * grid, preview, compression, crop and video length settings are accepted and have no effect: the picked
 * files come back as they are.
 */
public class PictureSelectionModel {

    /**
     * Authority of the androidx FileProvider (declared in the app's manifest) that gives the camera its output file.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".luckProvider";

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    /**
     * PictureSelector stops picking at this limit. The system picker here has no limit, so extra
     * picks are dropped afterwards in obtainMultipleResult.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * This is ignored. PictureSelector will not confirm fewer picks than this, but the system
     * picker has no minimum.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * PictureConfig.SINGLE or MULTIPLE.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    /**
     * This is ignored. PictureSelector shows a camera tile in its grid; the system gallery opened
     * here has none.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    /**
     * 已选的图片：they stay in the result ahead of the new picks while maxSelectNum allows.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    /**
     * Opens Android's gallery (ACTION_GET_CONTENT) or camera; the result reaches onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        boolean multiple = selectionMode != PictureConfig.SINGLE && maxSelectNum > 1;
        PictureSelector.sContext = activity.getApplicationContext();
        PictureSelector.sMaxSelectNum = multiple ? maxSelectNum : 1;
        PictureSelector.sSelectionMedia = selectionMedia;
        PictureSelector.sCameraFile = null;
        PictureSelector.sCameraUri = null;
        Intent intent;
        if (camera) {
            boolean video = chooseMode == PictureMimeType.ofVideo();
            File file = new File(PictureSelector.cacheDir(activity),
                    "camera_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            PictureSelector.sCameraFile = file;
            PictureSelector.sCameraUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + FILE_PROVIDER_SUFFIX, file);
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.sCameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (chooseMode == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (chooseMode == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            if (multiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        selector.startActivityForResult(intent, requestCode);
    }
}
