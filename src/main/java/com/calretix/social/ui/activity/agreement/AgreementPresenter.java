/*
 * Presenter for the agreement screen, adding nothing to the base presenter.
 */
package com.calretix.social.ui.activity.agreement;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class AgreementPresenter extends BasePresenterImpl<AgreementContract.View> implements AgreementContract.Presenter{


}
