/*
 * Stand-in for RongCloud IMKit's RongNotificationManager (io.rong.imkit.notification): the
 * notification quiet hours, kept in memory; every call succeeds on the main thread.
 */
package io.rong.imkit.notification;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

public class RongNotificationManager {
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private String startTime = "";
    private int spanMinutes;

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, final RongIMClient.OperationCallback callback) {
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void removeNotificationQuietHours(final RongIMClient.OperationCallback callback) {
        startTime = "";
        spanMinutes = 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void getNotificationQuietHours(final RongIMClient.GetNotificationQuietHoursCallback callback) {
        final String start = startTime;
        final int span = spanMinutes;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(start, span);
            }
        });
    }
}
