/*
 * Empty contract linking the chat view with its presenter.
 */
package com.calretix.social.ui.fragment.chat;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class ChatContract {


    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
