/*
 * Splash screen presenter; it adds no behaviour to BasePresenterImpl.
 */
package com.calretix.social.ui.activity.welcome;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View> implements WelcomeContract.Presenter {
}
