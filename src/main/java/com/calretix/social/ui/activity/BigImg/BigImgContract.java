/*
 * Pairs the photo viewer's delete and ephemeral-toggle requests with callbacks that hand back the
 * page index each request was made for.
 */
package com.calretix.social.ui.activity.BigImg;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class BigImgContract {
    interface View extends BaseView {
        void delSuccess(int position);
        void setSuccess(int position);
    }

    interface Presenter extends BasePresenter<View>{
        void delPhoto(String id, int position);
        void setStatus(String id, String ephemeralFlag,int position);
    }
}
