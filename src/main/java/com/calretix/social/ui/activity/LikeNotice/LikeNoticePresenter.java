/*
 * Turns page numbers into limit/offset requests for the like-notice list and sends like requests,
 * reporting the results back to the view.
 */
package com.calretix.social.ui.activity.LikeNotice;

import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LikeNoticePresenter extends BasePresenterImpl<LikeNoticeContract.View> implements LikeNoticeContract.Presenter {
    @Override
    public void getList(int page) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("limit",20);
        // The offset is the page times the fixed limit of 20, so page 0 starts at 0 and page 2
        // starts at 40.
        map.put("offset",page*20);
        Api.likeMsg(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> response) {
                // A SystemNoticeEvent is posted on each successful fetch, before the view receives
                // the rows.
                EventBus.getDefault().post(new SystemNoticeEvent());
                mView.homeData(data.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                // Lets the view undo a load-more page step and stop its indicators.
                mView.onFail();
            }
        });
    }

    @Override
    public void likeUser(String user_id, int position) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("ownerId",user_id);
        Api.likeUser(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> response) {
                // Only the row position is passed back, and the view flips its own like flag
                // instead of reading the response.
                mView.likeSuccess(position);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
