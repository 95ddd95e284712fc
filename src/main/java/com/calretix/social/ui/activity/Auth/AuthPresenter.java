/*
 * Presenter for the verification screen; it adds nothing to the base implementation.
 */
package com.calretix.social.ui.activity.Auth;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class AuthPresenter extends BasePresenterImpl<AuthContract.View> implements AuthContract.Presenter{

}
