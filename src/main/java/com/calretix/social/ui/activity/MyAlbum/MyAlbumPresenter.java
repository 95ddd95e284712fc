/*
 * Talks to the server for the album screen. It fetches upload credentials for the view, records
 * uploaded URLs on the photo wall, and reloads the current user, saving it locally and passing the
 * photo wall to the view. A successful upPhoto chains into getUser, so the view is refreshed
 * through photo() after each upload.
 */
package com.calretix.social.ui.activity.MyAlbum;

import android.text.TextUtils;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAlbumPresenter extends BasePresenterImpl<MyAlbumContract.View> implements MyAlbumContract.Presenter {
    @Override
    public void getToken() {
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean tokenBean, HttpEntity<OssBean> httpEntity) {
                mView.ossToken(tokenBean);
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                // A failed token request only shows a toast; the view's progress dialog is not
                // open at this point, since it opens in ossToken().
                ToastUtil.showCenter("ossToken获取失败");
            }
        });
    }

    @Override
    public void upPhoto(ArrayList<String> urls, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("photoList", urls);
        // The type is sent as a string, so 1 becomes "1".
        hashMap.put("type", type+"");
        Api.upPhotoWall(mView.getContext(), hashMap, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther data, HttpEntity<UserOther> httpEntity) {
                getUser();
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                // The raw error code goes to the view, which opens the auth dialog for 902.
                mView.upFail(errCode);
            }
        });
    }

    @Override
    public void getUser() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // "visited" is sent as an empty string.
        hashMap.put("visited", "");
        Api.getUserDetail(mView.getContext(), hashMap, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> httpEntity) {
                // If the reply carries no token, the stored user's token is copied in first, so
                // saveUser does not replace it with an empty one.
                if (TextUtils.isEmpty(data.getToken())) {
                    data.setToken(UserUtils.getUser().getToken());
                }
                UserUtils.saveUser(data);
                mView.photo(data.getPhoto_wall());

            }

            @Override
            public void onFail(int errCode, String errMessage) {

            }
        });
    }
}
