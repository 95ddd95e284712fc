/*
 * Declares the callbacks BagFragment takes for list results, list failure and user data, and the
 * requests BagPresenter serves in reply.
 */
package com.calretix.social.ui.fragment.bag;

import com.calretix.social.entity.Integral;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class BagContract {
    interface View extends BaseView {
             void data(ArrayList<Integral> list);
             void onFial();
             void userData(UserOther userOther);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
        void getUser();
        void getList(int page);
    }
}
