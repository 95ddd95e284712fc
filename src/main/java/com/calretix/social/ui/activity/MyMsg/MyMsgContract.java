/*
 * Declares how the profile screen and its presenter talk. The presenter fetches an upload token,
 * which it hands back through View.ossToken, and it saves either the whole profile or only the
 * avatar URL.
 */
package com.calretix.social.ui.activity.MyMsg;

import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.UserDetail;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class MyMsgContract {

    interface View extends BaseView {
        void ossToken(OssBean ossBean);
    }

    interface Presenter extends BasePresenter<MyMsgContract.View> {
        void getToken();

        void saveUser(UserDetail detail);

        void saveHeader(String imgurl);
    }
}
