/*
 * Runs the three server calls of the face-verification step through Api and hands each result to
 * the view. getToken feeds ossToken, getAuthToken feeds authId, and authSuccess confirms a passed
 * face check before the view posts success.
 */
package com.calretix.social.ui.fragment.auth1;

import com.calretix.social.Event.AuthSuccessEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Auth1Presenter extends BasePresenterImpl<Auth1Contract.View> implements Auth1Contract.Presenter {

    @Override
    public void getToken() {
        // No parameters are sent. On failure the view is not called, so no upload starts.
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean data, HttpEntity<OssBean> entity) {
                mView.ossToken(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getAuthToken(String picUrl,String metaInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("picUrl", picUrl);
        params.put("metaInfo", metaInfo);
        Api.authToken(mView.getContext(), params, new ApiCallback<AuthToken>() {
            @Override
            public void onSuccess(AuthToken data, HttpEntity<AuthToken> entity) {
                // Only the certify ID is taken from the response, and authId then starts the face
                // check with it.
                mView.authId(data.getCertifyId());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void authSuccess() {
        // Called after the SDK reports code 1000. A server failure posts the same position 2
        // failure event as a failed face check, so the result page shows failure either way.
        Api.autSuccess(mView.getContext(), null, new ApiCallback<AuthToken>() {
            @Override
            public void onSuccess(AuthToken data, HttpEntity<AuthToken> entity) {
                mView.authSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                AuthSuccessEvent successEvent = new AuthSuccessEvent();
                successEvent.setSuccess(false);
                successEvent.setPosition(2);
                EventBus.getDefault().post(successEvent);
            }
        });
    }
}
