package com.calretix.social.ui.fragment.msg;

import com.calretix.social.entity.MsgData;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

/**
 * Message tab: the unread notices per category, and marking them all read.
 */
public class MsgContract {

    interface View extends BaseView {
        /**
         * Delivers the unread counts for each category, one badge each.
         */
        void noticeData(MsgData data);

        /**
         * Called after clearRead succeeds, never on failure.
         */
        void clearSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getNotice();

        void clearRead();
    }
}
