/*
 * Runs the two network requests for the service screen and hands each successful result to the
 * attached view. In both requests a failure calls nothing on the view.
 */
package com.calretix.social.ui.activity.service;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.base.BaseApplication;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.ServiceInfo;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class ServicePresenter extends BasePresenterImpl<ServiceContract.View> implements ServiceContract.Presenter {
    @Override
    public void getInfo() {
        // No parameters are sent, and the view's context is passed to the request.
        Api.serviceInfo(mView.getContext(), null, new ApiCallback<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo data, HttpEntity<ServiceInfo> response) {
                mView.serviceInfo(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getUser(String id) {
        // The service account id is sent under the key "id".
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        // Passes the application context rather than the view's context.
        Api.userBaseInfo(BaseApplication.getInstance(), params, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo data, HttpEntity<UserBaseInfo> response) {
                // The activity then refreshes its chat cache and opens the conversation.
                mView.userInfo(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
