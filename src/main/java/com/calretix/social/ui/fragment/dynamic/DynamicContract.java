/*
 * Pairs the feed screen with its loader: Presenter methods start requests, and the View callbacks
 * receive banners, pages of posts, failures, and the like and delete results, which carry back the
 * list position the request started with.
 */
package com.calretix.social.ui.fragment.dynamic;

import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.HomeBanner;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class DynamicContract {
    interface View extends BaseView {
        void bannerData(ArrayList<HomeBanner> list);

        void onFail();

        void dynamicData(ArrayList<Dynamic> list);

        void likeSuccess(int position);

        void delSuccess(int position);
    }

    interface Presenter extends BasePresenter<DynamicContract.View> {
        void getBanner();

        void getDynamic(int type, int page,String userid);

        void dynamicLike(int position, String dynamic_id);

        void black(String user_id);

        void dynamicDel(int position, String dynamic_id);
    }
}
