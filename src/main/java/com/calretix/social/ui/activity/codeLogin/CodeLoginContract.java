/*
 * Pairs the code-login presenter, which requests a code or logs in with phone and code, with the
 * view callbacks it answers through.
 */
package com.calretix.social.ui.activity.codeLogin;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class CodeLoginContract {
    interface Presenter extends BasePresenter<View>{

        void getCode(String phone);

        void codeLogin(String phone,String code);
    }

    interface View extends BaseView {
        void loginSuccess();

        void perfect();

        void codeSuccess();
    }
}
