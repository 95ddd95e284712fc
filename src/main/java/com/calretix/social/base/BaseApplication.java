/*
 * Keeps the running Application in a static field on startup, then initialises ARouter and the Api
 * configuration with it.
 */
package com.calretix.social.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.api.Api;

/**
 * 应用入口：保存实例，初始化路由和网络请求配置
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; assigned before the initialisations, so code they run can already
     * reach it through getInstance.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        Api.initConfig(this);
    }
}
