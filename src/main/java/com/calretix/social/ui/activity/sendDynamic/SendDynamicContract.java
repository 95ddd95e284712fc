/*
 * Pairs the presenter and view interfaces for posting a dynamic: the view asks for labels, a token
 * and the post, and the presenter answers through the matching view callbacks.
 */
package com.calretix.social.ui.activity.sendDynamic;

import com.calretix.social.entity.DynamicImg;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.Tab;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class SendDynamicContract {
    interface Presenter extends BasePresenter<View> {
        void getLabel();
        void getToken();
        void sendDynamic(String dynamicLabels, String content, ArrayList<DynamicImg> imageUrls);
    }

    interface View extends BaseView {
        void dynamicLabel(ArrayList<Tab> tabs);
        void ossToken(OssBean token);
        void sendSuccess();
        void sendFail(int code);
    }
}
