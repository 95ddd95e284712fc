/*
 * Builds unique object keys and uploads one file per call with an HttpURLConnection PUT on a new
 * thread, then reports the outcome on the main thread.
 */
package com.calretix.social.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calretix.social.entity.OssBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 上传文件：把文件 PUT 到 OssBean 给出的存储地址（endpoint + key），成功后回调公开地址（host + key）。
 * 上传在子线程进行，回调在主线程。
 */
public class UpFileUtils {

    /**
     * 生成唯一的文件 key，如 header/1700000000000_0f8c….jpg
     */
    public String getFileName(String prefix, String suffix) {
        // Timestamp plus a dash-free random UUID keeps keys distinct even for uploads started in
        // the same millisecond.
        return prefix + "/" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "") + "." + suffix;
    }

    public void upSingleFile(Context context, OssBean bean, File file, String key, UpSingleFileCallBack callBack) {
        // Created on the calling thread but bound to the main looper, so callbacks land on the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection conn = null;
            try {
                // Endpoint and key are joined with no separator; keys from getFileName have no
                // leading slash, so the endpoint must end with one.
                conn = (HttpURLConnection) new URL(bean.getEndpoint() + key).openConnection();
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);
                conn.setRequestProperty("x-oss-security-token", bean.getSecurityToken());
                // Declares the body length up front, so the file must not change size while it is
                // sent.
                conn.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // Any 2xx status counts as success: 200 / 100 gives 2, while 403 gives 4 and
                // fails.
                ok = conn.getResponseCode() / 100 == 2;
            } catch (IOException e) {
                Log.e("UpFileUtils", "上传失败：" + key, e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Copies ok into an effectively final variable so the lambda below can capture it.
            boolean success = ok;
            // Exactly one of success or failed runs per call, including after an IOException.
            mainHandler.post(() -> {
                if (success) {
                    callBack.success(bean.getHost() + key);
                } else {
                    callBack.failed();
                }
            });
        }).start();
    }

    public interface UpSingleFileCallBack {
        void success(String url);

        void failed();
    }
}
