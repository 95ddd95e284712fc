/*
 * Pairs the visitor screen with its presenter: getList and likeUser start requests, and the view
 * receives a page of results, a liked row position, or a list failure.
 */
package com.calretix.social.ui.activity.MyFoot;

import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class MyFootContract {
    interface View extends BaseView {
        void homeData(ArrayList<Home> list);
        void likeSuccess(int pos);
        void onFail();
    }
    interface Presenter extends BasePresenter<View> {
        void getList(int page);
        void likeUser(String ownerId, int pos);
    }
}
