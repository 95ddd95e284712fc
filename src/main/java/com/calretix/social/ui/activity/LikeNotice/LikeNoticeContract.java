/*
 * Declares the like-notice screen's callbacks for list data, failure and a completed like, plus
 * the presenter's paged-list and like requests.
 */
package com.calretix.social.ui.activity.LikeNotice;

import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class LikeNoticeContract {
    interface View extends BaseView {
        void homeData(ArrayList<Home> data);
        void onFail();

        void likeSuccess(int position);
    }
    interface Presenter extends BasePresenter<View> {
        void getList(int page);

        void likeUser(String user_id,int position);
    }
}
