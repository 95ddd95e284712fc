/*
 * Sends the one-tap verification tokens and the saved channel code to Api.keyLogin. On success it
 * stores the returned User before telling the view to finish login.
 */
package com.calretix.social.ui.activity.login;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.InstallUtil;
import com.calretix.social.utils.UserUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void keyLogin(String token, String opToken, String operator) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("opToken",opToken);
        map.put("operator",operator);
        map.put("channelCode", InstallUtil.getCode());
        // With no view or context the request is skipped entirely and the view receives no
        // callback.
        if(mView!=null&&mView.getContext()!=null){
        Api.keyLogin(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> resp) {
                // Saved first so the main screen opened by loginSuccess can read the user.
                UserUtils.saveUser(data);
                mView.loginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });}
    }
}
