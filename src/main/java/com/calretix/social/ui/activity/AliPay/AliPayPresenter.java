/*
 * Presenter for the Alipay screen; it adds nothing to the base implementation.
 */
package com.calretix.social.ui.activity.AliPay;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class AliPayPresenter extends BasePresenterImpl<AliPayContract.View> implements AliPayContract.Presenter{

}
