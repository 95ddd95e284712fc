/*
 * Marker interfaces that tie the gender screen's view and presenter together; neither adds methods
 * to its base.
 */
package com.calretix.social.ui.activity.PerfectSex;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class PerfectSexContract {

    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
    }
}
