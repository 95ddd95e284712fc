/*
 * Declares an about-screen view and presenter with no methods beyond their base contracts.
 */
package com.calretix.social.ui.activity.about;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class AboutContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
