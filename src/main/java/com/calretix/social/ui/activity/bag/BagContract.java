/*
 * Declares the empty view and presenter interfaces for the wallet screen.
 */
package com.calretix.social.ui.activity.bag;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class BagContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<BagContract.View> {

    }

}
