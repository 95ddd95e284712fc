/*
 * Sends the SMS-code request and the password-change request for the password screen, and tells
 * the view only when each one succeeds. The code request carries no parameters.
 */
package com.calretix.social.ui.activity.setPass;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.SHAUtil;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class SetPassPresenter extends BasePresenterImpl<SetPassContract.View> implements SetPassContract.Presenter {
    @Override
    public void getCode() {
        // The response is typed as User, but its data is not read; only success matters here.
        Api.getPassCode(mView.getContext(), null, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> response) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void changePass(String code, String pass) {
        HashMap<String, Object> params = new HashMap<>();
        // The code goes under "smscode", and the entered password is sent under "password" only
        // after passing through SHAUtil.getSHA256StrJava.
        params.put("smscode", code);
        params.put("password", SHAUtil.getSHA256StrJava(pass));
        Api.changePass(mView.getContext(), params, new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData data, HttpEntity<BlackData> response) {
                // Shows the success panel; on failure the form stays as it was.
                mView.setSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
