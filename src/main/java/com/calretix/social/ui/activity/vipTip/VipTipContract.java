package com.calretix.social.ui.activity.vipTip;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

/**
 * Empty contract: the tip screen only links on to the VIP purchase.
 */
public class VipTipContract {
    interface View extends BaseView {

    }

    /**
     * Exists only to give MVPBaseActivity a presenter type to bind.
     */
    interface Presenter extends BasePresenter<VipTipContract.View> {

    }
}
