/*
 * Declares empty View and Presenter interfaces that tie this screen to the shared MVP base types.
 */
package com.calretix.social.ui.activity.ChangeCity;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class ChangeCityContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
