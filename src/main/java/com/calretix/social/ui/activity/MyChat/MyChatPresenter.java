/*
 * Fetches a user's base profile by id through the shared Api helper and hands the result to the
 * attached view.
 */
package com.calretix.social.ui.activity.MyChat;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.base.BaseApplication;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class MyChatPresenter extends BasePresenterImpl<MyChatContract.View> implements MyChatContract.Presenter {

    @Override
    public void getUser(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // Uses the application context rather than the view's, so the request does not depend on
        // the activity for a context.
        Api.userBaseInfo(BaseApplication.getInstance(), hashMap, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo data, HttpEntity<UserBaseInfo> response) {
                mView.userInfo(data);
            }

            // Failures are ignored, so the view gets no call and its title stays unchanged.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
