/*
 * Declares the callbacks the password screen receives after its SMS-code and password-change
 * requests succeed, and the two requests the presenter offers.
 */
package com.calretix.social.ui.activity.setPass;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class SetPassContract {
    interface View extends BaseView {
        void codeSuccess();
        void setSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode();
        void changePass(String code,String pass);
    }
}
