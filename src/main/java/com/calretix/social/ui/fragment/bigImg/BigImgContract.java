/*
 * Pairs the big-image screen with a presenter whose one action reports that a photo of another
 * user was viewed.
 */
package com.calretix.social.ui.fragment.bigImg;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class BigImgContract {

    interface Presenter extends BasePresenter<View> {
        void lookPhoto(long id, String OriginUserId);
    }

    interface View extends BaseView {


    }
}
