/*
 * Sends the viewer's delete and ephemeral-toggle requests through Api with the photo id. On
 * success it reports back to the view with the index it was given, so the view edits the right
 * list entry.
 */
package com.calretix.social.ui.activity.BigImg;

import android.text.TextUtils;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class BigImgPresenter extends BasePresenterImpl<BigImgContract.View> implements BigImgContract.Presenter {

    @Override
    public void delPhoto(String id,int position){
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        // onFail is empty, so a failed request leaves the view unchanged and shows nothing.
        Api.delPhoto(mView.getContext(), params, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> httpEntity) {
                mView.delSuccess(position);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void setStatus(String id, String ephemeralFlag,int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        // Sends the opposite of the current flag: "1" sends "0", while "0", any other value or
        // null sends "1".
        params.put("ephemeralType",TextUtils.equals(ephemeralFlag,"1") ? "0" : "1");
        Api.setFireStatus(mView.getContext(), params, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> httpEntity) {
                mView.setSuccess(position);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
