/*
 * Presenter for HomeDynamicFragment that adds nothing to BasePresenterImpl.
 */
package com.calretix.social.ui.fragment.homeDynamic;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class HomeDynamicPresenter extends BasePresenterImpl<HomeDynamicContract.View> implements HomeDynamicContract.Presenter {


}
