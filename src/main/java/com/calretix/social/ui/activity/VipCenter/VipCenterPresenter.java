/*
 * Connects the VIP screen to the backend. It loads the product list into the view and, for a
 * chosen product id, requests a payment order and hands it off. For Alipay the returned string is
 * built into an ARouter route, and for WeChat the WxPayResult goes to WXPayEntryActivity. All
 * three failure callbacks are empty, so a failed request leaves the screen as it was, with no
 * message.
 */
package com.calretix.social.ui.activity.VipCenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.Product;
import com.calretix.social.entity.WxPayResult;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.wxapi.WXPayEntryActivity;
import com.move.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class VipCenterPresenter extends BasePresenterImpl<VipCenterContract.View> implements VipCenterContract.Presenter {

    @Override
    public void getMoney() {
        // Called with null in place of a parameter map.
        Api.getVip(mView.getContext(), null, new ApiCallback<ArrayList<Product>>() {
            @Override
            public void onSuccess(ArrayList<Product> data, HttpEntity<ArrayList<Product>> response) {
                // The data may be null or empty; the view ignores such results.
                mView.moneyData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getAliPay(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The product is sent under the "productId" key, the same single-entry map both payment
        // calls build.
        map.put("productId", id);
        Api.vipAliPay(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> response) {
                // The order string returned by the server is passed unchanged to the Alipay route
                // builder.
                ARouter.getInstance().build(ARouteConfig.getAliPay(data)).navigation();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getWecahtPay(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", id);
        Api.vipWechat(mView.getContext(), map, new ApiCallback<WxPayResult>() {
            @Override
            public void onSuccess(WxPayResult data, HttpEntity<WxPayResult> response) {
                // Starts the WeChat payment flow with the server's order result; its outcome
                // reaches the screen only as a PayEvent.
                WXPayEntryActivity.startWechatPay(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
