/*
 * Defines the view and presenter pair for the user card tab: the presenter fetches the user and
 * hands it to the view through userData.
 */
package com.calretix.social.ui.fragment.my;

import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

/**
 * "我的" tab: the signed-in user's card.
 */
public class MyContract {

    interface View extends BaseView {
        void userData(User user);
    }

    interface Presenter extends BasePresenter<View> {
        void getUser();
    }
}
