/*
 * Declares the empty MVP view and presenter interfaces that pair HomeFragment with HomePresenter.
 */
package com.calretix.social.ui.fragment.home;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class HomeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
