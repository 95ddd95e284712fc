// Replaces com.luck.picture.lib (PictureSelector 2.x): a small replacement written for this app, only what it calls.
// The picking itself is handed on to Android's own gallery and camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片/视频选择入口：create(...).openGallery(...) or openCamera(...), the settings, then forResult(requestCode);
 * the activity or fragment gets the result in onActivityResult and reads it with obtainMultipleResult(data).
 */
public final class PictureSelector {

    private final Activity mActivity;
    private final Fragment mFragment;

    // What the result needs, noted by the last forResult: the camera output, the limit and the pre-selected items.
    static Context sContext;
    static File sCameraFile;
    static Uri sCameraUri;
    static int sMaxSelectNum;
    static List<LocalMedia> sSelectionMedia = new ArrayList<>();
    private static int sFileCount;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * @param chooseMode PictureMimeType.ofAll(), ofImage() or ofVideo()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    Activity getActivity() {
        return mFragment != null ? mFragment.requireActivity() : mActivity;
    }

    @SuppressWarnings("deprecation")
    void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The items picked (gallery Uris, copied into the cache dir, or the camera shot), after the items that were
     * pre-selected with selectionMedia as long as maxSelectNum allows. Empty when nothing was picked (cancelled).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads the list from the Intent. This reads the statics of the last
        // forResult too, so only that request's result comes out right.
        List<LocalMedia> picked = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addMedia(picked, clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addMedia(picked, data.getData());
        } else if (sCameraFile != null && sCameraFile.length() > 0) {
            picked.add(new LocalMedia(sCameraFile.getPath()));
        }
        List<LocalMedia> result = new ArrayList<>();
        if (picked.isEmpty()) {
            return result;
        }
        // PictureSelector caps the total while picking; here it is cut afterwards, dropping
        // pre-selected items first. With a limit of 4, 3 pre-selected and 2 picked, the result is
        // 2 plus 2.
        int keep = Math.max(0, Math.min(sSelectionMedia.size(), sMaxSelectNum - picked.size()));
        result.addAll(sSelectionMedia.subList(0, keep));
        result.addAll(picked.subList(0, Math.min(picked.size(), sMaxSelectNum)));
        return result;
    }

    private static void addMedia(List<LocalMedia> list, Uri uri) {
        if (uri.equals(sCameraUri)) {
            list.add(new LocalMedia(sCameraFile.getPath()));
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath()));
        } else {
            // content:// 复制到缓存目录，得到可读的文件路径
            ContentResolver resolver = sContext.getContentResolver();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = new File(cacheDir(sContext), "pick_" + System.currentTimeMillis() + "_" + (sFileCount++)
                    + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                list.add(new LocalMedia(file.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }
}
