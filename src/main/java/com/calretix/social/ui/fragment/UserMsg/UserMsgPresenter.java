/*
 * Presenter for UserMsgFragment that adds nothing to BasePresenterImpl.
 */
package com.calretix.social.ui.fragment.UserMsg;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class UserMsgPresenter extends BasePresenterImpl<UserMsgContract.View> implements UserMsgContract.Presenter {
}
