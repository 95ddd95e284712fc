/*
 * Pairs the chat screen with its presenter: the presenter takes a user id and pushes the fetched
 * profile back to the view.
 */
package com.calretix.social.ui.activity.MyChat;

import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class MyChatContract {
    interface View extends BaseView {
        void userInfo(UserBaseInfo userInfo);
    }
    interface Presenter extends BasePresenter<View> {
        void getUser(String id);

    }
}
