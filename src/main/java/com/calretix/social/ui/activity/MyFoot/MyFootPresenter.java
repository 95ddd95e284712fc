/*
 * Builds request maps for the visitor list and for liking a user, sends them through the Api
 * helper with the view's context, and forwards outcomes to the view.
 */
package com.calretix.social.ui.activity.MyFoot;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class MyFootPresenter extends BasePresenterImpl<MyFootContract.View> implements MyFootContract.Presenter {

    @Override
    public void getList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // 1 访客
        map.put("type", 1);
        // Fixed page size of 20: page 2 gives offset 40, so rows 40 to 59 are requested.
        map.put("limit", 20);
        map.put("offset", page * 20);
        Api.myFoot(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> response) {
                // Only the lists field of the response is passed on.
                mView.homeData(data.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();
            }
        });
    }

    @Override
    public void likeUser(String userId, int pos) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ownerId", userId);
        Api.likeUser(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> response) {
                mView.likeSuccess(pos);
            }

            // Like failures are silent: the view is not told, so the icon keeps its old state.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
