/*
 * Pairs the log-off screen with its presenter: the view calls logoff(), and the presenter answers
 * with success() once the server accepts.
 */
package com.calretix.social.ui.activity.LogOff;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class LogOffContract {

    interface Presenter extends BasePresenter<View> {
        void logoff();
    }

    interface View extends BaseView {
        void success();
    }
}
