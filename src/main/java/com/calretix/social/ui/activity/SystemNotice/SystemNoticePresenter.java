/*
 * Loads one page of system notices, 20 per page, and reports the result to the view. A response
 * with no data or no list is handled like a network failure and calls onFail. Otherwise a
 * SystemNoticeEvent is posted on the default EventBus before the list goes to systemMsg.
 */
package com.calretix.social.ui.activity.SystemNotice;

import com.calretix.social.Event.SystemNoticeEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.SystemMsgData;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticePresenter extends BasePresenterImpl<SystemNoticeContract.View> implements SystemNoticeContract.Presenter {

    @Override
    public void getPage(int page) {
        HashMap<String, Object> prams = new HashMap<>();
        prams.put("limit",20);
        // The offset counts items, not pages: page 2 asks for the items from offset 40, up to 20
        // of them.
        prams.put("offset",20 * page);

        Api.getSystemMsg(mView.getContext(), prams, new ApiCallback<SystemMsgData>() {
            @Override
            public void onSuccess(SystemMsgData data, HttpEntity<SystemMsgData> entity) {

                if(data == null || data.getLists() == null){
                    mView.onFail();
                }else{

                    EventBus.getDefault().post(new SystemNoticeEvent());
                    mView.systemMsg(data.getLists());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();

            }
        });
    }
}
