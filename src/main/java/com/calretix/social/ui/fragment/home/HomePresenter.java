/*
 * Presenter for the home screen that adds nothing to BasePresenterImpl.
 */
package com.calretix.social.ui.fragment.home;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {

}
