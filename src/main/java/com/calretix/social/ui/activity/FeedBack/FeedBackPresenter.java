/*
 * Sends the feedback text to the server and notifies the view only when the call succeeds.
 */
package com.calretix.social.ui.activity.FeedBack;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    @Override
    public void feedback(String desc) {
        HashMap<String,Object> map=new HashMap<>();
        // The text goes under the key "desc"; the BlackData body is not read, and only a
        // successful reply triggers success().
        map.put("desc",desc);
        Api.feedBack(mView.getContext(), map, new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData data, HttpEntity<BlackData> response) {
               mView.success();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
