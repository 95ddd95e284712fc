/*
 * Sends profile edits from MyMsgActivity to the server. getToken requests an upload token and
 * passes it to the view's ossToken. saveUser builds a map from the detail object plus a location
 * string. saveHeader sends only the avatar URL. Both saves post a UserEvent on success, and their
 * failure callbacks take no action.
 */
package com.calretix.social.ui.activity.MyMsg;

import com.calretix.social.Event.UserEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserDetail;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.LocationUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyMsgPresenter extends BasePresenterImpl<MyMsgContract.View> implements MyMsgContract.Presenter {
    @Override
    public void getToken() {

        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean data, HttpEntity<OssBean> httpEntity) {
                // This hands control back to the activity, which starts the file upload with this
                // token.
                mView.ossToken(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void saveUser(UserDetail detail) {
        HashMap<String, Object> map = new HashMap<>();
        // Every listed field is sent on each save, not only the one that changed. The interest tag
        // is not included.
        map.put("sex", detail.getSex());
        map.put("name", detail.getName());
        map.put("birthday", detail.getBirthday());
        map.put("height", detail.getHeight());
        map.put("weight", detail.getWeight());
        map.put("occupation", detail.getOccupation());
        map.put("city", detail.getCity());
        map.put("headImg", detail.getHeadImg());
        map.put("introduce", detail.getIntroduce());
        // When a last location exists, llInfo is "lat,lon" built from it; for example, lat 31.2
        // and lon 121.5 give "31.2,121.5". Otherwise the value already stored in the detail is
        // sent.
        if (LocationUtil.getLastLoc() != null) {
            map.put("llInfo", LocationUtil.getLastLoc().getLat() + "," + LocationUtil.getLastLoc().getLon());
        } else {
            map.put("llInfo", detail.getLlInfo());
        }
        Api.saveUser(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> httpEntity) {
                // The event carries no data, so subscribers only learn that the profile was saved.
                EventBus.getDefault().post(new UserEvent());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void saveHeader(String imgurl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("headImg", imgurl);
        // The request is skipped when the view or its context is null. This call runs from an
        // upload callback, after the activity may have gone.
        if (mView != null && mView.getContext() != null) {
            Api.upHeader(mView.getContext(), map, new ApiCallback<UserOther>() {
                @Override
                public void onSuccess(UserOther data, HttpEntity<UserOther> httpEntity) {
                    EventBus.getDefault().post(new UserEvent());
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }

}
