/*
 * Presenter for the authentication screen; it adds nothing to what BasePresenterImpl provides.
 */
package com.calretix.social.ui.activity.AuthCenter;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class AuthCenterPresenter extends BasePresenterImpl<AuthCenterContract.View> implements AuthCenterContract.Presenter {
}
