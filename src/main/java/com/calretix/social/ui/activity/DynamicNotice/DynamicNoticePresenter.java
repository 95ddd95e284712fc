/*
 * Fetches one page of dynamic-like notices from cityDynamicMsg and passes the list to the view, or
 * reports failure.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicLikeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicNoticePresenter extends BasePresenterImpl<DynamicNoticeContract.View> implements DynamicNoticeContract.Presenter {

    @Override
    public void getList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 20, so the offset is page * 20. For example, page 3 requests items
        // 60 to 79.
        map.put("limit", 20);
        map.put("offset", page * 20);
        Api.cityDynamicMsg(mView.getContext(), map, new ApiCallback<DynamicLikeData>() {
            @Override
            public void onSuccess(DynamicLikeData entity, HttpEntity<DynamicLikeData> response) {
                // A SystemNoticeEvent is posted on every successful fetch, before the list reaches
                // the view.
                EventBus.getDefault().post(new SystemNoticeEvent());
                // The returned list goes straight to homeData, which appends it or replaces mData
                // with it.
                mView.homeData(entity.getLists());

            }

            @Override
            public void onFail(int code, String error) {
                mView.onFail();
            }
        });
    }
}
