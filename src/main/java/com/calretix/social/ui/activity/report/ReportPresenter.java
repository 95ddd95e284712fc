/*
 * Carries the report screen's two network calls: fetching an upload token, handed back through
 * ossToken, and posting the finished report, which on success switches the view with
 * reportSuccess.
 */
package com.calretix.social.ui.activity.report;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportPresenter extends BasePresenterImpl<ReportContract.View> implements ReportContract.Presenter {
    @Override
    public void getToken() {
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean ossBean, HttpEntity<OssBean> httpEntity) {
                mView.ossToken(ossBean);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the user only sees a toast and no upload is started.
                ToastUtil.showCenter("ossToken获取失败");
            }
        });
    }

    @Override
    public void report(String id, String type, String content, ArrayList<String> pic) {
        // Request body keys for the report call; pic carries the uploaded urls in the same order
        // as the picked pictures.
        HashMap<String, Object> map = new HashMap<>();
        map.put("reportedUserId", id);
        map.put("textDesc", content);
        map.put("reportType", type);
        map.put("pic", pic);
        Api.report(mView.getContext(), map, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData dynamicData, HttpEntity<DynamicData> httpEntity) {
                mView.reportSuccess();
            }

            // A failed request leaves the form shown with no message.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
