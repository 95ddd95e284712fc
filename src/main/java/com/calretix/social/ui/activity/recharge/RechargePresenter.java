/*
 * Presenter for the recharge screen that sends three requests through Api using the view's
 * context. getDiamond passes the package list to the view's diamondData. zsAliPay sends the
 * product id and opens the ARouter route that ARouteConfig.getAliPay builds from the returned
 * string. zsWechatPay sends the product id and hands the returned WxPayResult to
 * WXPayEntryActivity.startWechatPay. Every failure callback is empty, so errors produce no visible
 * response, and the result of a payment is not reported back through the view here.
 */
package com.calretix.social.ui.activity.recharge;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.RechargeMoney;
import com.calretix.social.entity.WxPayResult;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.wxapi.WXPayEntryActivity;
import com.move.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargePresenter extends BasePresenterImpl<RechargeContract.View> implements RechargeContract.Presenter {


    @Override
    public void getDiamond() {
        Api.getDiamond(mView.getContext(), null, new ApiCallback<ArrayList<RechargeMoney>>() {
            @Override
            public void onSuccess(ArrayList<RechargeMoney> object, HttpEntity<ArrayList<RechargeMoney>> httpEntity) {
                // The list is passed on as received; the activity copies it into its own list and
                // selects the first entry.
                mView.diamondData(object);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void zsAliPay(String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        Api.zsAliPay(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String object, HttpEntity<String> httpEntity) {
                // The server's string reply is the only input to the Alipay route, so an
                // unexpected reply reaches ARouteConfig.getAliPay unchanged.
                ARouter.getInstance().build(ARouteConfig.getAliPay(object)).navigation();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void zsWechatPay(String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        Api.zsWechatPay(mView.getContext(), map, new ApiCallback<WxPayResult>() {
            @Override
            public void onSuccess(WxPayResult object, HttpEntity<WxPayResult> httpEntity) {
                // The whole reply is handed to the WeChat pay entry point, which starts the
                // payment outside this presenter.
                WXPayEntryActivity.startWechatPay(object);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
