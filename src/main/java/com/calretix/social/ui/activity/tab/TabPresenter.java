/*
 * Presenter behind TabActivity: it loads the selectable tags with place 2 through Api.dynamicLabel
 * and saves the chosen ones through Api.saveTag, passing each success back to the view. Both
 * failure callbacks are empty, so when a request fails the view gets no call and keeps its current
 * state.
 */
package com.calretix.social.ui.activity.tab;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.Tab;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class TabPresenter extends BasePresenterImpl<TabContract.View> implements TabContract.Presenter {

    @Override
    public void getTabs() {
        HashMap<String, Object> params = new HashMap<>();
        // place 2: interest tags (place 1 is the dynamic labels).
        params.put("place", 2);
        // Needs an attached view, because its context is passed to the request.
        Api.dynamicLabel(mView.getContext(), params, new ApiCallback<ArrayList<Tab>>() {
            @Override
            public void onSuccess(ArrayList<Tab> data, HttpEntity<ArrayList<Tab>> response) {
                mView.tabList(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void saveTag(String tags) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("interest_tag", tags);
        Api.saveTag(mView.getContext(), params, new ApiCallback<User>() {
            @Override
            public void onSuccess(User user, HttpEntity<User> response) {
                // tags goes back unchanged next to the user, so the view can send the same string
                // in EditLabelEvent.
                mView.saveSuccess(user, tags);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
