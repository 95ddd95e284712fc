/*
 * Sends the account-cancel request and, on a successful reply, tells the view through success();
 * the response body is not read.
 */
package com.calretix.social.ui.activity.LogOff;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

public class LogOffPresenter extends BasePresenterImpl<LogOffContract.View> implements LogOffContract.Presenter {
    @Override
    public void logoff() {
        // Null is passed as the request parameters, and the context comes from mView, so the
        // presenter must be attached to its view before this runs.
        Api.logOff(mView.getContext(), null, new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData blackData, HttpEntity<BlackData> httpEntity) {
                mView.success();
            }

            @Override
            public void onFail(int errCode, String errMessage) {

            }
        });
    }
}
