/*
 * Defines both sides of the profile screen: the presenter saves the user and fetches an upload
 * token, and the view is called back with the token and after a successful save.
 */
package com.calretix.social.ui.activity.PerfectMsg;

import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class PerfectMsgContract {
    interface View extends BaseView{
        void saveSuccess();

        void ossToken(OssBean ossBean);
    }

    interface Presenter extends BasePresenter<PerfectMsgContract.View> {
        void saveUser(boolean man, String birthday, String name, String headImg, String height, String weight, String occupation, String city);
        void getToken();
    }
}
