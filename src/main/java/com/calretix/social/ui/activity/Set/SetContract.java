/*
 * Defines the settings screen's round trips: the presenter's hideStatus and getStatus report back
 * through hideSuccess and userOther on the view.
 */
package com.calretix.social.ui.activity.Set;

import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class SetContract {

    interface View extends BaseView{

        void hideSuccess();

        void userOther(UserOther userOther);
    }

    interface Presenter extends BasePresenter<View>{

        void hideStatus(boolean show);

        void getStatus();
    }
}
