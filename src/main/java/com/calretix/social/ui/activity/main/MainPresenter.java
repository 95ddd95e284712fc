/*
 * Presenter for the main screen that fills the tab list and runs server requests through Api,
 * passing each result to the attached MainContract.View. It fetches the logged-in user's profile,
 * the notice count, start data, another user's base info, and access to another user's WeChat
 * number, either directly or by paying diamonds. Each request reads mView.getContext(), so a view
 * must be attached before it is called. Results come back later through ApiCallback. getUser also
 * stores the user through UserUtils and posts a UserEvent on the EventBus before it updates the
 * view.
 */
package com.calretix.social.ui.activity.main;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.MsgData;
import com.calretix.social.entity.StartData;
import com.calretix.social.entity.TabData;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.entity.WechatData;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    @Override
    public void requestTabData(ArrayList<TabData> mData) {
        mData.add(new TabData("tag_home", "发现", "", "", R.drawable.tab1, R.drawable.tab1_press));
        mData.add(new TabData("tag_room", "动态", "", "", R.drawable.tab2, R.drawable.tab2_press));
        mData.add(new TabData("tag_smart", "消息", "", "", R.drawable.tab3, R.drawable.tab3_press));
        mData.add(new TabData("tag_my", "我的", "", "", R.drawable.tab4, R.drawable.tab4_press));
        mView.initTab();
    }

    @Override
    public void getUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("visited", "");
        Api.getUserDetail(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User object, HttpEntity<User> httpEntity) {
                // When the reply carries no token the cached one is copied in; the user is saved
                // either way.
                if (TextUtils.isEmpty(object.getToken())) {
                    object.setToken(UserUtils.getUser().getToken());
                }
                UserUtils.saveUser(object);
                // The event goes out before the view update, so subscribers see the saved user.
                EventBus.getDefault().post(new UserEvent());
                mView.userData(object);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the view still gets the cached user when one exists; with no cached
                // user the view receives nothing.
                if (UserUtils.getUser() != null) {
                    mView.userData(UserUtils.getUser());
                }
            }
        });
    }

    @Override
    public void getNotice() {
        // Returns without sending a request when no view is attached, because both the request
        // context and the reply target come from mView.
        if (mView == null)
            return;
        Api.getNoticeMsg(mView.getContext(), null, new ApiCallback<MsgData>() {
            @Override
            public void onSuccess(MsgData object, HttpEntity<MsgData> httpEntity) {
                // Only the message count is passed on; failures are ignored and the view keeps its
                // previous count.
                mView.noticeNum(object.getMessageCount());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void startChart() {
        Api.startChart(mView.getContext(), null, new ApiCallback<StartData>() {
            @Override
            public void onSuccess(StartData object, HttpEntity<StartData> httpEntity) {
                mView.startData(object);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getPermission(String otherUserId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("originUserId", otherUserId);
        map.put("type", type);

        Api.openPoint(mView.getContext(), map, new ApiCallback<WechatData>() {
            @Override
            public void onSuccess(WechatData object, HttpEntity<WechatData> httpEntity) {
                if (object == null) {
                    mView.premisson(200, "", type);
                } else {
                    mView.premisson(200, object.getWechat_no(), type);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mView.premisson(code, "", type);
            }
        });
    }

    @Override
    public void diamondPay(String otherUserId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("originUserId", otherUserId);
        // The request always sends the string "15" as type, whatever the type argument is; that
        // argument is only echoed back to the view in premisson.
        map.put("type", "15");

        Api.diamondPay(mView.getContext(), map, new ApiCallback<WechatData>() {
            @Override
            public void onSuccess(WechatData object, HttpEntity<WechatData> httpEntity) {
                // As in getPermission, a null body is a success with an empty WeChat number.
                mView.premisson(200, object == null ? "" : object.getWechat_no(), type);
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure, whatever its code, opens the diamond recharge screen instead of
                // reporting to the view.
                ARouter.getInstance().build(ARouteConfig.getDiamondRechange()).navigation();
            }
        });
    }

    @Override
    public void getOtherUser(String otherUserId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", otherUserId);
        // The map is built before this check, but no request is sent without a view.
        if (mView == null)
            return;
        Api.userBaseInfo(mView.getContext(), map, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo object, HttpEntity<UserBaseInfo> httpEntity) {
                // Checked again because the view can detach while the request is in flight, and a
                // null body is dropped rather than passed on.
                if (mView != null && object != null) {
                    mView.baseInfo(object);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
