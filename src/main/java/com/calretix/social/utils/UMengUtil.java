/*
 * Shares one image to a single platform with the UMeng ShareAction builder; the outcome is
 * reported only through the given listener.
 */
package com.calretix.social.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享
 */
public class UMengUtil {

    /**
     * 分享一张图片到指定平台
     */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, UMImage image, UMShareListener listener) {
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share();
    }
}
