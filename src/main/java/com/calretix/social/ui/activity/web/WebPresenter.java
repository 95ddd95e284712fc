package com.calretix.social.ui.activity.web;

import com.calretix.social.ui.mvp.BasePresenterImpl;

/**
 * Adds nothing to BasePresenterImpl; the web screen makes no presenter calls.
 */
public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {

}
