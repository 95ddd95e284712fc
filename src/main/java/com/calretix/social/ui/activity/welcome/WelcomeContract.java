/*
 * Declares the splash screen's view and presenter interfaces, which add nothing beyond the base
 * MVP types.
 */
package com.calretix.social.ui.activity.welcome;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class WelcomeContract {


    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }

}
