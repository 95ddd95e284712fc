/*
 * The presenter fetches a page by index, and the view receives either that page's rows or a bare
 * failure signal.
 */
package com.calretix.social.ui.activity.DynamicLikeNotice;

import com.calretix.social.entity.DynamicLike;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class DynamicLikeNoticeContract {

    interface View extends BaseView {
        void homeData(ArrayList<DynamicLike> list);

        void onFail ();
    }

    interface Presenter extends BasePresenter<View> {
        void getList(int page);
    }
}
