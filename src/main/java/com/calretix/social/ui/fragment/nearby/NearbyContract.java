/*
 * Pairs the nearby-list screen with its loader: getList takes a page index, sex flag and type, and
 * the answer returns through homeData or onFail.
 */
package com.calretix.social.ui.fragment.nearby;

import com.calretix.social.entity.Home;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class NearbyContract {
    interface View extends BaseView {

        void homeData(ArrayList<Home> data);

        void onFail();

    }

    interface Presenter extends BasePresenter<View> {
        void getList(int offset, boolean man,int type);
    }
}
