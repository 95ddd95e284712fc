/*
 * Replacement for Kalle (com.yanzhenjie.kalle, HTTP client): the entry point the app calls.
 * Requests run with HttpURLConnection on a background executor; callbacks come on the main thread.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.download.UrlDownload;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public final class Kalle {

    private static volatile KalleConfig sConfig;

    /**
     * 设置全局配置；后一次调用替换前一次。
     */
    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    /**
     * 未设置时使用默认配置。
     */
    public static KalleConfig getConfig() {
        if (sConfig == null) sConfig = KalleConfig.newBuilder().build();
        return sConfig;
    }

    public static SimpleUrlRequest.Api get(Url url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(Url.newBuilder(url).build());
    }

    /**
     * 取消该 tag 的所有请求：尚未送达的回调被丢弃，改为回调 onCancel、onEnd。
     */
    public static void cancel(Object tag) {
        Work.cancel(tag);
    }

    public static final class Download {
        public static UrlDownload.Api get(String url) {
            return new UrlDownload.Api(Url.newBuilder(url).build());
        }
    }
}
