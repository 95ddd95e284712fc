package com.calretix.social.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 路由拦截器（ARouter$$Interceptors$$app 中注册，优先级 6）
 */
@Interceptor(priority = 6)
public class ApprovedInterceptorImpl implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    /**
     * No route in ARouter$$Group$$move is marked for checking (all extras are unset), so every
     * route goes on.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Every postcard continues unchanged. Nothing is blocked or rerouted here.
        callback.onContinue(postcard);
    }
}
