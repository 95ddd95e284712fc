/*
 * Empty contract: the result screen needs no presenter calls or view callbacks.
 */
package com.calretix.social.ui.fragment.auth2;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class Auth2Contract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
