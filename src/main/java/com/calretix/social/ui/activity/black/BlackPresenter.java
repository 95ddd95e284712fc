/*
 * Loads the blocked-account list and sends unblock requests through Api, reporting results to the
 * view. getBlack sends no parameters and passes the returned list to blackData. cancelBlock sends
 * the user id as followerUserId; on success it notifies the view with the row position and then
 * reloads the whole list.
 */
package com.calretix.social.ui.activity.black;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class BlackPresenter extends BasePresenterImpl<BlackContract.View> implements BlackContract.Presenter {

    @Override
    public void getBlack() {
        Api.balck(mView.getContext(), null, new ApiCallback<BlackData>() {
            @Override
            public void onSuccess(BlackData data, HttpEntity<BlackData> entity) {
                // A null response or a null list is passed on as an empty list, so the view always
                // receives a non-null list and clears its rows.
                if (data != null && data.getLists() != null) {
                    mView.blackData(data.getLists());
                } else {

                    mView.blackData(new ArrayList<>());
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void cancelBlock(String followerUserId, final int pos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("followerUserId", followerUserId);
        Api.block(mView.getContext(), params, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData data, HttpEntity<DynamicData> entity) {
                mView.cancelSuccess(pos);
                // Reloading after success replaces the view's list, so the unblocked user
                // disappears without the row being removed locally.
                getBlack();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
