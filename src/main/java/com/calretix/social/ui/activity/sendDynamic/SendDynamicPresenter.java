/*
 * Issues the three network calls behind posting a dynamic and passes each result to the bound
 * view. Labels go to dynamicLabel, the upload token goes to ossToken, and the outcome of the post
 * goes to sendSuccess or sendFail. Each call builds its parameter map and uses the view's context.
 */
package com.calretix.social.ui.activity.sendDynamic;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.Tab;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SendDynamicPresenter extends BasePresenterImpl<SendDynamicContract.View> implements SendDynamicContract.Presenter {
    @Override
    public void getLabel() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends place as 1 in the label request; a failed label request leaves the view's list
        // unchanged.
        params.put("place", 1);
        Api.dynamicLabel(mView.getContext(), params, new ApiCallback<ArrayList<Tab>>() {
            @Override
            public void onSuccess(ArrayList<Tab> data, HttpEntity<ArrayList<Tab>> response) {
                mView.dynamicLabel(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void getToken() {
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean data, HttpEntity<OssBean> response) {
                mView.ossToken(data);
            }

            @Override
            public void onFail(int code, String message) {
                // A token failure only shows a toast; the view shows its progress dialog only in
                // ossToken, so no dialog is left open.
                ToastUtil.showCenter("ossToken获取失败");
            }
        });
    }

    @Override
    public void sendDynamic(String dynamicLabels, String content, ArrayList<DynamicImg> imageUrls) {
        HashMap<String, Object> params = new HashMap<>();
        // City and coordinates are sent only when a last location exists; latlon joins latitude
        // and longitude with a comma, so 30.5 and 114.3 give "30.5,114.3".
        if (LocationUtil.getLastLoc() != null) {
            params.put("city", LocationUtil.getLastLoc().getCity());
            params.put("latlon", LocationUtil.getLastLoc().getLat() + "," + LocationUtil.getLastLoc().getLon());
        }
        ArrayList<String> labelArr = new ArrayList<>();
        // The single chosen label is wrapped in a one-element list for dynamicLabels.
        labelArr.add(dynamicLabels);
        params.put("dynamicLabels", labelArr);
        params.put("content", content);
        params.put("imageUrls", imageUrls);
        Api.sendDynamic(mView.getContext(), params, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData data, HttpEntity<DynamicData> response) {
                mView.sendSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                // Passes the raw failure code on, and the view picks a dialog from it.
                mView.sendFail(code);
            }
        });
    }
}
