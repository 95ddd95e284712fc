package com.calretix.social.ui.fragment.msg;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.MsgData;
import com.calretix.social.entity.ShareData;
import com.calretix.social.ui.mvp.BasePresenterImpl;

public class MsgPresenter extends BasePresenterImpl<MsgContract.View> implements MsgContract.Presenter {

    @Override
    public void getNotice() {
        // mView supplies the context, so this needs an attached view. The result goes back through
        // noticeData.
        Api.getNoticeMsg(mView.getContext(), null, new ApiCallback<MsgData>() {
            @Override
            public void onSuccess(MsgData data, HttpEntity<MsgData> httpEntity) {
                mView.noticeData(data);
            }

            // On a failed request the badges keep their last values.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void clearRead() {
        Api.clearRead(mView.getContext(), null, new ApiCallback<ShareData>() {
            @Override
            public void onSuccess(ShareData data, HttpEntity<ShareData> httpEntity) {
                // The view refreshes through the event it posts; the presenter does not refetch
                // here.
                mView.clearSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
