/*
 * Requests share data through Api.getShare with the view's context and no parameters, and passes a
 * successful result on to the view's shareData. Failures are ignored, so the screen keeps its
 * empty QR image and code text.
 */
package com.calretix.social.ui.activity.Share;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.ShareData;
import com.calretix.social.ui.mvp.BasePresenterImpl;

public class SharePresenter extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {

    @Override
    public void getShare() {

        Api.getShare(mView.getContext(), null, new ApiCallback<ShareData>() {
            @Override
            public void onSuccess(ShareData data, HttpEntity<ShareData> entity) {

                mView.shareData(data);
                
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }



}
