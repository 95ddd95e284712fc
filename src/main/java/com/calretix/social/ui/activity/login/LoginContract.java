/*
 * Pairs the one-tap login presenter, which takes the carrier token, opToken and operator, with a
 * view that is told only of success.
 */
package com.calretix.social.ui.activity.login;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class LoginContract {
    interface Presenter extends BasePresenter<View>{
        void keyLogin(String token, String opToken, String operator);
    }

    interface View extends BaseView {
        void loginSuccess();
    }
}
