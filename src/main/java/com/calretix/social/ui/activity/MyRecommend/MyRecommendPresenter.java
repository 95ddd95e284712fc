/*
 * Adds nothing to BasePresenterImpl; all presenter behaviour for this screen is inherited.
 */
package com.calretix.social.ui.activity.MyRecommend;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class MyRecommendPresenter extends BasePresenterImpl<MyRecommendContract.View> implements MyRecommendContract.Presenter {
}
