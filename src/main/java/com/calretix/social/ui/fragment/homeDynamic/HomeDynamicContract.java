/*
 * Declares the empty MVP view and presenter interfaces that pair HomeDynamicFragment with
 * HomeDynamicPresenter.
 */
package com.calretix.social.ui.fragment.homeDynamic;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class HomeDynamicContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<HomeDynamicContract.View> {
    }
}
