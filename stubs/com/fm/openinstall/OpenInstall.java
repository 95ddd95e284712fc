/*
 * Stand-in for OpenInstall (com.fm.openinstall), the install/wake-up attribution service: there
 * is no such service here, so there is never wake-up or install data and the adapters are not
 * called (the app then keeps no channel code).
 */
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        // 没有拉起数据，不回调
    }

    public static void getInstall(AppInstallAdapter adapter) {
        // 没有安装数据，不回调
    }
}
