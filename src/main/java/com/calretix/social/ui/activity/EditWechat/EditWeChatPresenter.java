/*
 * Wraps the two requests behind the edit screen: fetching an OSS upload token and saving the
 * WeChat contact with its QR image URL. Each success is forwarded to the view. Neither failure
 * callback calls the view, so a failed request leaves the screen as it was.
 */
package com.calretix.social.ui.activity.EditWechat;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class EditWeChatPresenter extends BasePresenterImpl<EditWeChatContract.View> implements EditWeChatContract.Presenter {
    @Override
    public void getToken() {
        // The token request is sent with no parameter map.
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean entity, HttpEntity<OssBean> response) {
                // Handing the token to the view is what starts the image upload.
                mView.ossToken(entity);
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    @Override
    public void addWechat(String wechatQrCode, String wechat) {
        HashMap<String, Object> map = new HashMap<>();
        // These keys are the request field names the save call sends.
        map.put("wechatQrCode", wechatQrCode);
        map.put("wechat", wechat);
        Api.saveWechat(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User entity, HttpEntity<User> response) {
                // The returned User is not read, and success only tells the view to finish.
                mView.saveSuccess();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });

    }
}
