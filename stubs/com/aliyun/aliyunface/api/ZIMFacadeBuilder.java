/*
 * Stand-in for Aliyun face verification's ZIMFacadeBuilder (com.aliyun.aliyunface.api): makes
 * the stand-in ZIMFacade.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
