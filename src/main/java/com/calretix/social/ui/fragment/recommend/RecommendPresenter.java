/*
 * Turns fragment requests into API calls and routes the results back through the view callbacks.
 * getList requests a 20-item page with the city, sex and group filters, and likeUser sends the
 * liked user's id and hands the list position back on success.
 */
package com.calretix.social.ui.fragment.recommend;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class RecommendPresenter extends BasePresenterImpl<RecommendContract.View> implements RecommendContract.Presenter {

    @Override
    public void getList(int offSet, String city, boolean isMan, String group) {
        HashMap<String, Object> map = new HashMap<>();
        // Example: page 2 gives offset 40 with limit 20; the boolean chooses between the two sex
        // literals.
        map.put("sex", isMan ? "男" : "女");
        map.put("type", 1);
        map.put("limit", 20);
        map.put("city", city);
        map.put("offset", offSet * 20);
        map.put("group", group);
        Api.nearList(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData homeData, HttpEntity<HomeData> entity) {
                // A response without a list counts as a failure, so the fragment rolls its page
                // back and stops the loading indicators.
                if (homeData == null || homeData.getLists() == null) {
                    mView.onFail();
                    return;
                }
                mView.homeData(homeData.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();
            }
        });
    }

    @Override
    public void likeUser(String user_id, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ownerId", user_id);
        Api.likeUser(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData homeData, HttpEntity<HomeData> entity) {
                // Only the position goes back to the view; the response body is not read.
                mView.likeSuccess(position);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
