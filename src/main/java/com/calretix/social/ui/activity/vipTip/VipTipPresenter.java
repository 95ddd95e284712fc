/*
 * Presenter for the tip screen; it adds nothing to its base.
 */
package com.calretix.social.ui.activity.vipTip;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class VipTipPresenter extends BasePresenterImpl<VipTipContract.View> implements VipTipContract.Presenter {

}
