/*
 * Pairs the service screen's view callbacks, which deliver fetched contact info and a user
 * profile, with the presenter requests the activity makes to obtain them.
 */
package com.calretix.social.ui.activity.service;

import com.calretix.social.entity.ServiceInfo;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class ServiceContract {
    interface View extends BaseView {
        void serviceInfo(ServiceInfo info);
        void userInfo(UserBaseInfo info);
    }

    interface Presenter extends BasePresenter<View> {
        void getInfo();
        void getUser(String id);
    }
}
