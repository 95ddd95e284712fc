/*
 * Pairs the notice presenter, which loads one page by index, with the view, which then receives
 * either that page's messages through systemMsg or a call to onFail.
 */
package com.calretix.social.ui.activity.SystemNotice;

import com.calretix.social.entity.SystemMsg;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class SystemNoticeContract {

    interface Presenter extends BasePresenter<View> {

        void getPage(int page);
        
    }

    interface View extends BaseView {

        void systemMsg(ArrayList<SystemMsg> lists);



        void onFail();
    }
}
