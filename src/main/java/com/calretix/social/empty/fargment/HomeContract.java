/*
 * MVP contract for the home screen, with no methods beyond the base view and presenter.
 */
package com.calretix.social.empty.fargment;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class HomeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
