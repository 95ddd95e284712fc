/*
 * Empty MVP view and presenter interfaces for the verification screen.
 */
package com.calretix.social.ui.activity.Auth;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class AuthContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
