package com.calretix.social.ui.activity.web;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

/**
 * Empty contract: the web page screen has no presenter calls or view callbacks.
 */
public class WebContract {
    interface View extends BaseView {

    }

    /**
     * Exists only to give MVPBaseActivity a presenter type to bind.
     */
    interface Presenter extends BasePresenter<WebContract.View> {

    }
}
