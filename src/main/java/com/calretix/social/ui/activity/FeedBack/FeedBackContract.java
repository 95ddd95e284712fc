/*
 * Pairs the feedback screen's view, which is told of success, with a presenter that sends the
 * feedback text.
 */
package com.calretix.social.ui.activity.FeedBack;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class FeedBackContract {
    interface View extends BaseView {
        void success();
    }

    interface Presenter extends BasePresenter<View> {
        void feedback(String desc);
    }
}
