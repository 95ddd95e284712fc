/*
 * Pairs PassLoginActivity with PassLoginPresenter: the view calls login(phone, password), and the
 * presenter answers through loginSuccess.
 */
package com.calretix.social.ui.activity.PassLogin;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class PassLoinContract {

    interface View extends BaseView{

        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View>{

        void login(String phone, String password);
    }

}
