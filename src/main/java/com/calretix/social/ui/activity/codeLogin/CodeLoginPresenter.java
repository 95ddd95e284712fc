/*
 * Sends the code-login screen's requests to Api and turns the responses into view callbacks.
 * getCode posts the phone as mobile and calls codeSuccess on success. codeLogin adds smscode and
 * the saved channel code, stores the returned User before calling loginSuccess, and maps the
 * NO_PERFECT failure to perfect.
 */
package com.calretix.social.ui.activity.codeLogin;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.base.Constant;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.InstallUtil;
import com.calretix.social.utils.UserUtils;

import java.util.HashMap;

public class CodeLoginPresenter extends BasePresenterImpl<CodeLoginContract.View> implements CodeLoginContract.Presenter {
    @Override
    public void getCode(String phone) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        Api.getLoginCode(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> resp) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void codeLogin(String phone, String code) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        map.put("smscode",code);
        // The channel code is the one stored by the login screen's install or wake-up callbacks,
        // read at the time of the request.
        map.put("channelCode", InstallUtil.getCode());
        Api.codeLogin(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> resp) {
                // Saving before loginSuccess means the user is already stored when the main screen
                // opens.
                UserUtils.saveUser(data);
                mView.loginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                if(code==Constant.USERSTATS.NO_PERFECT){
                    mView.perfect();
                }
            }
        });
    }
}
