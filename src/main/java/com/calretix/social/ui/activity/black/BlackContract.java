/*
 * Pairs the blacklist screen with its presenter. The presenter loads the list and unblocks a user
 * by id, and the view receives the list and the position of a successful unblock.
 */
package com.calretix.social.ui.activity.black;

import com.calretix.social.entity.Black;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class BlackContract {
    interface View extends BaseView {
        void blackData(ArrayList<Black> data);
        void cancelSuccess(int pos);
    }

    interface Presenter extends BasePresenter<BlackContract.View> {
        void getBlack();
        void cancelBlock(String followerUserId, int pos);
    }

}
