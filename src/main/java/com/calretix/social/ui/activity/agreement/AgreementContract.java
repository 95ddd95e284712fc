/*
 * Declares the empty view and presenter interfaces that pair the agreement screen with its
 * presenter.
 */
package com.calretix.social.ui.activity.agreement;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class AgreementContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<AgreementContract.View> {

    }

}
