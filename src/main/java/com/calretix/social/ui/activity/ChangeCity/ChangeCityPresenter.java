/*
 * A presenter with no behaviour of its own; everything comes from the shared MVP base
 * implementation.
 */
package com.calretix.social.ui.activity.ChangeCity;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class ChangeCityPresenter extends BasePresenterImpl<ChangeCityContract.View>
        implements ChangeCityContract.Presenter {

}
