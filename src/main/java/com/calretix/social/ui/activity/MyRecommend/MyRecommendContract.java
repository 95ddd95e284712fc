/*
 * Declares the View and Presenter contracts that pair MyRecommendActivity with
 * MyRecommendPresenter; neither adds methods.
 */
package com.calretix.social.ui.activity.MyRecommend;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class MyRecommendContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

}
