/*
 * Replacement for Kalle's download.Callback: the callbacks of one download, all on the main thread
 * (onStart, then onFinish(path) or onException, then onEnd; or onCancel, onEnd).
 */
package com.yanzhenjie.kalle.download;

public interface Callback {

    void onStart();

    void onFinish(String path);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
