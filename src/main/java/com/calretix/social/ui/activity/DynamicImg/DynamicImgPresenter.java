package com.calretix.social.ui.activity.DynamicImg;

import com.calretix.social.ui.mvp.BasePresenterImpl;

/**
 * Presenter with no behaviour of its own.
 */
public class DynamicImgPresenter extends BasePresenterImpl<DynamicImgContract.View>
        implements DynamicImgContract.Presenter {

}
