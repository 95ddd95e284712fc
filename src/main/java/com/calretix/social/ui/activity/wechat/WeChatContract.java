/*
 * Pairs the WeChat screen with its presenter: the presenter fetches an upload token and saves the
 * details, and the view receives the token and the save result.
 */
package com.calretix.social.ui.activity.wechat;

import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class WeChatContract {


    interface View extends BaseView {
        void ossToken(OssBean ossBean);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getToken();

        void addWechat(String code, String wechat);
    }

}
