/*
 * Pairs the face-verification screen with its presenter: the presenter fetches an upload token and
 * a certify ID and reports success, and the view acts on each.
 */
package com.calretix.social.ui.fragment.auth1;

import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class Auth1Contract {
    interface Presenter extends BasePresenter<View> {
        void getToken();
        void authSuccess();
        void getAuthToken(String picUrl,String metaInfo);
    }

    interface View extends BaseView {
        void ossToken(OssBean bean);
        void authId(String certifyId);
        void authSuccess();
    }
}
