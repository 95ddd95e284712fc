/*
 * Shows short toasts from any thread by posting to a main-looper Handler, optionally centered on
 * screen.
 */
package com.calretix.social.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.calretix.social.base.BaseApplication;

/**
 * Toast，可以在任意线程调用，统一切到主线程显示
 */
public class ToastUtil {

    /**
     * Created once when the class loads and bound to the main looper, so every toast runs on the
     * UI thread, one loop later even when called from it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, false);
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenter(String msg) {
        show(msg, true);
    }

    public static void showCenter(int resId) {
        // The string is resolved on the calling thread before posting.
        show(BaseApplication.getInstance().getString(resId), true);
    }

    private static void show(final String msg, final boolean center) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context so the toast does not depend on any activity.
                Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }
}
