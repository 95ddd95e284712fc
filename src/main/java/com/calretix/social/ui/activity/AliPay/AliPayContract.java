/*
 * Empty MVP view and presenter interfaces for the Alipay screen.
 */
package com.calretix.social.ui.activity.AliPay;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class AliPayContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
