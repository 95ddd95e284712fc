/*
 * Pairs the notice list's presenter and view: the view calls getList, and the presenter replies
 * with homeData or onFail.
 */
package com.calretix.social.ui.activity.DynamicNotice;

import com.calretix.social.entity.DynamicLike;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class DynamicNoticeContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * page is the zero-based page index, not an item offset.
         */
        void getList(int page);
    }

    interface View extends BaseView {
        void homeData(ArrayList<DynamicLike> entity);

        void onFail();
    }
}
