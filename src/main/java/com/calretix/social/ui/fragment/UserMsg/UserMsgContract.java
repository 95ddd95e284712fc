/*
 * Pairs UserMsgFragment with UserMsgPresenter through empty View and Presenter interfaces that add
 * no methods.
 */
package com.calretix.social.ui.fragment.UserMsg;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class UserMsgContract {
    interface Presenter extends BasePresenter<UserMsgContract.View> {

    }

    interface View extends BaseView {

    }
}
