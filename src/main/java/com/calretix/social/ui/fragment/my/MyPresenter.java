/*
 * Loads the current user's detail from the server, saves it as the local user and pushes it to the
 * attached view.
 */
package com.calretix.social.ui.fragment.my;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.UserUtils;

import java.util.HashMap;

public class MyPresenter extends BasePresenterImpl<MyContract.View> implements MyContract.Presenter {

    @Override
    public void getUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("visited", "");
        // mView must be attached when this starts because its context is passed to the request;
        // the reply can arrive after detach.
        Api.getUserDetail(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User user, HttpEntity<User> httpEntity) {
                // The detail reply carries no token; keep the signed-in one.
                user.setToken(UserUtils.getUser().getToken());
                // saveUser replaces the whole stored record, which is why the token is copied in
                // first.
                UserUtils.saveUser(user);
                // If the view was detached while the request was pending, only the save takes
                // effect.
                if (mView != null) {
                    mView.userData(user);
                }
            }

            // Failures are ignored; the view keeps whatever it last showed.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
