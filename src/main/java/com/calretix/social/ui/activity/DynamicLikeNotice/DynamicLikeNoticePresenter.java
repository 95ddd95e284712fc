/*
 * Fetches one page of like notifications for the view. getList turns the page index into a
 * limit/offset query with a fixed page size of 20. On success it posts a SystemNoticeEvent on the
 * default EventBus before passing the rows to homeData. On failure it calls the view's onFail and
 * drops the error code and message.
 */
package com.calretix.social.ui.activity.DynamicLikeNotice;

import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicLikeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicLikeNoticePresenter extends BasePresenterImpl<DynamicLikeNoticeContract.View>
        implements DynamicLikeNoticeContract.Presenter {

    @Override
    public void getList(final int page) {

        HashMap<String, Object> map = new HashMap<>();
        int mPageSize = 20;
        map.put("limit", mPageSize);
        // The offset counts skipped rows: page 2 gives offset 40 with limit 20, which asks for
        // rows 40 to 59.
        map.put("offset", page * mPageSize);
        Api.dynamicLikeMsg(mView.getContext(), map, new ApiCallback<DynamicLikeData>() {
            @Override
            public void onSuccess(DynamicLikeData dynamicLikeData, HttpEntity<DynamicLikeData> json) {
                EventBus.getDefault().post(new SystemNoticeEvent());
                mView.homeData(dynamicLikeData.getLists());
            }

            @Override
            public void onFail(int code, String str) {
                mView.onFail();
            }
        });
    }
}
