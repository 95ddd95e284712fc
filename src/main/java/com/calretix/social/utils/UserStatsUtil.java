package com.calretix.social.utils;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.base.Constant;
import com.move.commen.ARouteConfig;

/**
 * 按保存的用户状态码（UserUtils.saveCode）进入下一步
 */
public class UserStatsUtil {

    public static void startStats() {
        Uri uri;
        // Logout saves 0, which falls to the default branch and opens the main screen.
        switch (UserUtils.getCode()) {
            case Constant.USERSTATS.NO_PERFECT://未完善资料：先选性别
                uri = ARouteConfig.getPerfectSex();
                break;
            case Constant.USERSTATS.NO_WECHAT://未绑定微信
                uri = ARouteConfig.getAddWechat();
                break;
            case Constant.USERSTATS.NO_PAY://未付费：首充开通
                uri = ARouteConfig.getVip();
                break;
            // NO_PAY2 and NO_PAY3 share the tip screen.
            case Constant.USERSTATS.NO_PAY2:
            case Constant.USERSTATS.NO_PAY3://未付费：提示开通
                uri = ARouteConfig.getVipTip();
                break;
            default://0、NO_TAB(2001)等：进入首页
                uri = ARouteConfig.getMain();
                break;
        }
        // The onboarding screens block back and do not finish themselves, so the next step
        // starts as a fresh task.
        ARouter.getInstance().build(uri)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
