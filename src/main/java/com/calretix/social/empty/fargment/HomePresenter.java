/*
 * Presenter for the home contract, with no logic beyond the base implementation.
 */
package com.calretix.social.empty.fargment;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {
}
