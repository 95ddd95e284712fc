/*
 * Builds a request map from the phone and password and calls Api.passLogin. On success it stores
 * the returned user and tells the view that login succeeded.
 */
package com.calretix.social.ui.activity.PassLogin;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.SHAUtil;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.UserUtils;

import java.util.HashMap;

public class PassLoginPresenter extends BasePresenterImpl<PassLoinContract.View> implements PassLoinContract.Presenter {

    @Override
    public void login(String phone, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The map holds the result of SHAUtil.getSHA256StrJava for the password rather than the
        // typed text.
        map.put("password", SHAUtil.getSHA256StrJava(password));
        Api.passLogin(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User user, HttpEntity<User> userHttpEntity) {
                // Saving first means the user is already stored when the view navigates on in
                // loginSuccess.
                UserUtils.saveUser(user);
                mView.loginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
