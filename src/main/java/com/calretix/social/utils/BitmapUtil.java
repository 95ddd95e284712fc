/*
 * Loads remote images into ImageViews through Glide, optionally center-cropped, blurred and given
 * rounded corners, and writes bitmaps to disk as JPEG. Corner radii are given in dp and converted
 * with DisplayUtil.dp2px. The blur is a private Glide transformation that shrinks and re-enlarges
 * the bitmap, with a fixed cache identity so Glide can reuse its results.
 */
package com.calretix.social.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 图片加载（Glide）和保存
 */
public class BitmapUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void showRadiusImage(Context context, String url, int radius, ImageView imageView) {
        // Cropping runs before rounding so the corners are cut from the final displayed rectangle.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(radius)))
                .into(imageView);
    }

    /**
     * 模糊 + 圆角图片（阅后即焚的照片），radius 单位 dp
     */
    public static void showRadiusBlueImage(Context context, String url, int radius, ImageView imageView) {
        // Blur sits between crop and rounding, so the corners are cut after blurring and keep
        // sharp edges.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new BlurTransformation(), new RoundedCorners(DisplayUtil.dp2px(radius)))
                .into(imageView);
    }

    /**
     * 把图片以jpg保存到 dir/name；成功返回文件，失败返回 null
     */
    public static File saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // Returns null only when the folder neither exists nor can be created.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; an existing file of the same name is
            // overwritten, and a false result from compress falls through to null.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blurs by shrinking the picture to 1/SAMPLE and scaling it back up with filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Glide matches cached blurred results by this key together with equals and hashCode; the
         * transformation has no parameters, so all instances are equal.
         */
        private static final String ID = "com.calretix.social.utils.BitmapUtil.BlurTransformation";
        private static final int SAMPLE = 16;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // For example 800x600 becomes 50x37 and then 800x600 again; Math.max keeps sides under
            // 16 px from shrinking to zero.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / SAMPLE), Math.max(1, height / SAMPLE), true);
            // The result keeps the input size and ignores outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, width, height, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
