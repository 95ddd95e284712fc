/*
 * Pairs the recommend screen's view callbacks (page data, a like confirmed by position, one shared
 * failure signal) with the presenter calls that load a page and like a user.
 */
package com.calretix.social.ui.fragment.recommend;

import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class RecommendContract {

    interface View extends BaseView {

        void homeData(ArrayList<Home> data);

        void likeSuccess(int position);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {
        void getList(int offSet, String city, boolean showMan, String group);

        void likeUser(String user_id, int position);
    }

}
