/*
 * Loads the list through Api.getLook with the view's context and passes on the result. The
 * response's lists go to lookList, and any failure goes to onFail without its code or message.
 */
package com.calretix.social.ui.activity.look;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

public class LookPresenter extends BasePresenterImpl<LookContract.View> implements LookContract.Presenter {

    @Override
    public void getList() {
        Api.getLook(mView.getContext(), null, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData response, HttpEntity<HomeData> httpEntity) {
                mView.lookList(response.getLists());
            }

            @Override
            public void onFail(int code, String errorMsg) {
                mView.onFail();
            }
        });
    }
}
