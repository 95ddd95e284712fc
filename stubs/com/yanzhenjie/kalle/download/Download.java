/*
 * Replacement for Kalle's download.Download: holds the progress listener type of a download.
 */
package com.yanzhenjie.kalle.download;

public interface Download {

    interface ProgressBar {
        /**
         * 主线程回调。
         *
         * @param progress  0-100（总长未知时为 0）
         * @param byteCount 已下载字节数
         * @param speed     字节/秒
         */
        void onProgress(int progress, long byteCount, long speed);
    }
}
