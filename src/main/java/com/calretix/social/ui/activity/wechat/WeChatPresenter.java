/*
 * Does the WeChat screen's network work. getToken requests an upload token and passes it to the
 * view's ossToken. addWechat posts the image URL and the contact text, then calls saveSuccess.
 * Both failure callbacks are empty, so a failed request calls nothing on the view.
 */
package com.calretix.social.ui.activity.wechat;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class WeChatPresenter extends BasePresenterImpl<WeChatContract.View> implements WeChatContract.Presenter {

    @Override
    public void getToken() {
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean ossBean, HttpEntity<OssBean> entity) {
                mView.ossToken(ossBean);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void addWechat(String code, String wechat) {
        HashMap<String, Object> map = new HashMap<>();
        // The uploaded image URL goes under wechatQrCode and the typed text goes under wechat.
        map.put("wechatQrCode", code);
        map.put("wechat", wechat);
        Api.saveWechat(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User user, HttpEntity<User> entity) {
                mView.saveSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
