/*
 * Presenter for the gender screen, adding nothing to its base class.
 */
package com.calretix.social.ui.activity.PerfectSex;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class PerfectSexPresenter extends BasePresenterImpl<PerfectSexContract.View> implements PerfectSexContract.Presenter {
}
