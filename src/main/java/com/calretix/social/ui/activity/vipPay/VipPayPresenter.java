/*
 * Presenter behind VipPayActivity: it fetches the offers and, for a chosen offer id, places an
 * Alipay or WeChat Pay order and hands the server's reply to the matching payment client. Every
 * failure callback is empty, so the view is told nothing when a request fails.
 */
package com.calretix.social.ui.activity.vipPay;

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

public class VipPayPresenter extends BasePresenterImpl<VipPayContract.View> implements VipPayContract.Presenter {

    @Override
    public void getProduct() {
        // The offer list request sends null params, so it carries no arguments.
        Api.getProduct(mView.getContext(), null, new ApiCallback<ArrayList<Product>>() {
            @Override
            public void onSuccess(ArrayList<Product> data, HttpEntity<ArrayList<Product>> response) {
                mView.productData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getAliPay(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // Both order calls send the offer's id under the key productId.
        map.put("productId", id);
        Api.placeAliPay(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> response) {
                // The Alipay reply arrives as a String; ARouteConfig.getAliPay turns it into a
                // route, which is then opened.
                ARouter.getInstance().build(ARouteConfig.getAliPay(data)).navigation();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getWechatPay(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", id);
        Api.placeWechat(mView.getContext(), map, new ApiCallback<WxPayResult>() {
            @Override
            public void onSuccess(WxPayResult data, HttpEntity<WxPayResult> response) {
                // The WeChat reply is parsed into a WxPayResult and handed to WXPayEntryActivity
                // to start the payment.
                WXPayEntryActivity.startWechatPay(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
