/*
 * Replacement for Kalle's download.UrlDownload: a GET whose answer is written to directory/fileName.
 */
package com.yanzhenjie.kalle.download;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.Work;
import com.yanzhenjie.kalle.connect.http.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocketFactory;

public final class UrlDownload extends Work {

    private final Request mRequest;
    private final String mDirectory;
    private final String mFileName;
    private final Download.ProgressBar mProgressBar;
    private final Callback mCallback;

    private UrlDownload(Api api, Callback callback) {
        super(api.mTag);
        mRequest = new Request(RequestMethod.GET, api.mUrl, new Headers(), null, api.mSSLSocketFactory);
        mDirectory = api.mDirectory;
        mFileName = api.mFileName;
        mProgressBar = api.mProgressBar;
        mCallback = callback;
    }

    @Override
    public Canceller start() {
        post(mCallback::onStart);
        return super.start();
    }

    @Override
    public void run() {
        try (Response response = Call.execute(mRequest)) {
            if (response.code() < 200 || response.code() >= 300) {
                throw new IOException("Download failed, http code: " + response.code());
            }
            File directory = new File(mDirectory);
            directory.mkdirs();
            File file = new File(directory, mFileName);
            String length = response.headers().getFirst("Content-Length");
            long total = length == null ? -1 : Long.parseLong(length);
            long startTime = System.currentTimeMillis();
            long count = 0;
            int lastProgress = -1;
            try (InputStream in = response.body().stream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int len; !isCanceled() && (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    count += len;
                    int progress = total > 0 ? (int) (count * 100 / total) : 0;
                    if (mProgressBar != null && progress != lastProgress) {
                        lastProgress = progress;
                        long byteCount = count;
                        long speed = byteCount * 1000 / Math.max(1, System.currentTimeMillis() - startTime);
                        post(() -> mProgressBar.onProgress(progress, byteCount, speed));
                    }
                }
            }
            post(() -> mCallback.onFinish(file.getAbsolutePath()));
        } catch (Exception e) {
            post(() -> mCallback.onException(e));
        }
        end(mCallback::onEnd);
    }

    @Override
    protected void onCanceled() {
        mCallback.onCancel();
        mCallback.onEnd();
    }

    public static final class Api {
        private final Url mUrl;
        private SSLSocketFactory mSSLSocketFactory;
        private Object mTag;
        private String mDirectory;
        private String mFileName;
        private Download.ProgressBar mProgressBar;

        public Api(Url url) {
            mUrl = url;
        }

        /**
         * null 表示使用默认。
         */
        public Api sslSocketFactory(SSLSocketFactory factory) {
            mSSLSocketFactory = factory;
            return this;
        }

        public Api tag(Object tag) {
            mTag = tag;
            return this;
        }

        public Api directory(String directory) {
            mDirectory = directory;
            return this;
        }

        public Api fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Api onProgress(Download.ProgressBar progressBar) {
            mProgressBar = progressBar;
            return this;
        }

        public Canceller perform(Callback callback) {
            return new UrlDownload(this, callback).start();
        }
    }
}
