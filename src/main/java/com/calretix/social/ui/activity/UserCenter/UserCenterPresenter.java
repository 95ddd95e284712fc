/*
 * Turns each screen request into one Api call with a small parameter map and reports the outcome
 * through mView. Detail success goes to userData and failure to onFail. Like and block report only
 * success, and block first posts a BlockEvent on the default EventBus. Permission and diamond-pay
 * calls both answer through premisson, with 200 for success and the server's code for failure. A
 * failed diamond pay is the exception: it opens the diamond recharge screen instead.
 */
package com.calretix.social.ui.activity.UserCenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.BlockEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.entity.WechatData;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.move.commen.ARouteConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserCenterPresenter extends BasePresenterImpl<UserCenterContract.View> implements UserCenterContract.Presenter {

    @Override
    public void getDetail(String id) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("visited" ,id);
        Api.getUserDetail(mView.getContext(), map, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, HttpEntity<User> httpEntity) {
                mView.userData(result);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // Any failure code closes the screen through onFail.
                mView.onFail();
            }
        });
    }

    @Override
    public void black(String id) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("followerUserId" ,id);
        Api.block(mView.getContext(), map, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData result, HttpEntity<DynamicData> httpEntity) {
                // The event is posted before the view is told, so subscribers hear of the block
                // before the screen finishes.
                EventBus.getDefault().post(new BlockEvent());
                mView.blackSuccess();
            }

            @Override
            public void onFail(int resultCode, String msg) {

            }
        });
    }

    @Override
    public void like(String id) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("ownerId" ,id);
        Api.likeUser(mView.getContext(), map, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData result, HttpEntity<HomeData> httpEntity) {
                    // On failure likeSuccess is not called, so the screen's like flag and icon
                    // keep their old state.
                    mView.likeSuccess();
            }

            @Override
            public void onFail(int resultCode, String msg) {

            }
        });
    }

    @Override
    public void getPermission(String id, final int i) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("originUserId" ,id);
        // type is sent as the int 8 or 15 chosen by the screen. It is final so both callbacks can
        // echo it back.
        map.put("type" ,i);
        Api.openPoint(mView.getContext(), map, new ApiCallback<WechatData>() {
            @Override
            public void onSuccess(WechatData result, HttpEntity<WechatData> httpEntity) {
                // Reports success as 200 so the view can handle success and failure codes on one
                // path; a null body gives an empty WeChat number.
                mView.premisson(200 , result == null ? "" : result.getWechat_no() ,i);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // Failures pass the server's result code with an empty number, so codes such as
                // 902 choose the screen's branch.
                mView.premisson(resultCode ,"" , i);
            }
        });
    }

    @Override
    public void diamondPay(String id, final int i) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("originUserId" ,id);
        map.put("type" ,"15");
        Api.diamondPay(mView.getContext(), map, new ApiCallback<WechatData>() {
            @Override
            public void onSuccess(WechatData result, HttpEntity<WechatData> httpEntity) {
                // A successful pay is reported as a 200 permission for the original type, so a
                // paid chat unlock opens the conversation.
                mView.premisson(200 , result == null ? "" : result.getWechat_no() ,i);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // Any pay failure opens the diamond recharge screen, and the view gets no
                // callback.
                ARouter.getInstance().build(ARouteConfig.getDiamondRechange()).navigation();
            }
        });
    }
}
