/*
 * Pairs the screen with its presenter: getList is answered with lookList when the load succeeds or
 * onFail when it fails.
 */
package com.calretix.social.ui.activity.look;

import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class LookContract {
    interface View extends BaseView {
        void lookList(ArrayList<Home> lists);

        void onFail();
    }

    interface Presenter extends BasePresenter<LookContract.View> {
        void getList();
    }
}
