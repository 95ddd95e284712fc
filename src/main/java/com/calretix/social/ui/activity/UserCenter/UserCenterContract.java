/*
 * Declares the calls between the user-center screen and its presenter. The View asks for load,
 * block, like, unlock or pay by user id, and results return through the View callbacks; premisson
 * echoes the int type given to getPermission or diamondPay.
 */
package com.calretix.social.ui.activity.UserCenter;

import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class UserCenterContract {
    interface Presenter extends BasePresenter<View> {
        void getDetail(String id);
        void black(String id);
        void like(String id);
        void getPermission(String id , int type);
        void diamondPay(String id , int type);
    }

    interface View extends BaseView {
        void userData(User user);
        void blackSuccess();
        void likeSuccess();
        void premisson(int code , String wechatNo , int type);
        void onFail();
    }
}
