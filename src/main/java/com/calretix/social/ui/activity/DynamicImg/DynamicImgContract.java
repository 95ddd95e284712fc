package com.calretix.social.ui.activity.DynamicImg;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

/**
 * Empty contract; the viewer needs no presenter calls.
 */
public class DynamicImgContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
