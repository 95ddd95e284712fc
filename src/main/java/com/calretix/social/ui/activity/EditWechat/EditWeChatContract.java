/*
 * Declares the calls between the WeChat edit screen and its presenter: getToken is answered by
 * ossToken, and addWechat by saveSuccess.
 */
package com.calretix.social.ui.activity.EditWechat;

import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class EditWeChatContract {

    interface Presenter extends BasePresenter<View> {
        void getToken();

        /**
         * wechatQrCode carries the uploaded image URL and wechat carries the typed contact text.
         */
        void addWechat(String wechatQrCode, String wechat);
    }

    interface View extends BaseView {

        void ossToken(OssBean bean);

        void saveSuccess();
    }
}
