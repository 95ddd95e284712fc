/*
 * Empty MVP view and presenter interfaces that only type the authentication screen against
 * BaseView and BasePresenter.
 */
package com.calretix.social.ui.activity.AuthCenter;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class AuthCenterContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }
}
