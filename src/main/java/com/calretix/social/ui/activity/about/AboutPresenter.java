package com.calretix.social.ui.activity.about;

import com.calretix.social.ui.mvp.BasePresenterImpl;

/**
 * Adds nothing to the base presenter; the about screen needs no presenter calls.
 */
public class AboutPresenter extends BasePresenterImpl<AboutContract.View> implements AboutContract.Presenter {

}
