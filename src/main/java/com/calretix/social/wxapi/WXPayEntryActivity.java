/*
 * Sends a server-made WeChat prepay order to the WeChat app and receives the result.
 * startWechatPay copies the WxPayResult fields into a PayReq and sends it. WeChat then opens this
 * activity, and its intent goes to the SDK, which calls onResp. A pay response posts a PayEvent
 * with its success flag, and on success also a UserEvent.
 */
package com.calretix.social.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calretix.social.Event.PayEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.base.BaseApplication;
import com.calretix.social.base.Constant;
import com.calretix.social.entity.WxPayResult;
import com.calretix.social.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付：startWechatPay 把下单结果交给微信，微信支付完成后回调本页面，发出 PayEvent
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    public static void startWechatPay(WxPayResult result) {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), Constant.WX.APPID);
        // The app id is registered with the SDK before the request is sent.
        api.registerApp(Constant.WX.APPID);
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageX();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        // sendReq returning false shows the install-WeChat toast, and nothing is sent.
        if (!api.sendReq(req)) {
            ToastUtil.show("请先安装微信");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX.APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step with the newest callback that was handed to
        // the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayEvent event = new PayEvent();
            // Only ERR_OK counts as paid; any other error code posts a failed PayEvent.
            event.setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
            EventBus.getDefault().post(event);
            if (event.isSuccess()) {
                EventBus.getDefault().post(new UserEvent());
            }
        }
        // The activity closes after every response, pay or not, so it never stays on screen.
        finish();
    }
}
