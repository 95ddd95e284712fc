package com.calretix.social.utils;

/**
 * 网络检测（单例）；退出程序时调用 notRun() 停止检测
 */
public class CheckNetWorkUtil {

    private static volatile CheckNetWorkUtil instance;

    private CheckNetWorkUtil() {
    }

    public static CheckNetWorkUtil getInstance() {
        // Double-checked locking. volatile makes the fully built instance visible to threads that
        // skip the lock.
        if (instance == null) {
            synchronized (CheckNetWorkUtil.class) {
                if (instance == null) {
                    instance = new CheckNetWorkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * No code in the app starts a check, so there is nothing running to stop.
     */
    public void notRun() {
    }
}
