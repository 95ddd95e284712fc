/*
 * Sends the settings screen's two server calls through Api and hands the results to the view:
 * hideStatus ends in hideSuccess and getStatus ends in userOther. Both onFail bodies are empty, so
 * on failure the view is not called and keeps its last state.
 */
package com.calretix.social.ui.activity.Set;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class SetPresenter extends BasePresenterImpl<SetContract.View> implements SetContract.Presenter {

    @Override
    public void hideStatus(boolean show) {

        HashMap<String, Object> maps = new HashMap<>();

        // true maps to "0" and false to "1"; SetActivity passes its gone flag, so the request asks
        // for the opposite of the current state.
        maps.put("status",show?"0":"1");

        Api.hideStatus(mView.getContext(), maps, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo userBaseInfo, HttpEntity<UserBaseInfo> httpEntity) {
                // The response body is not read; only success matters.
                mView.hideSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void getStatus() {

        Api.getUserOtherMsg(mView.getContext(), null, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> httpEntity) {
                mView.userOther(userOther);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
