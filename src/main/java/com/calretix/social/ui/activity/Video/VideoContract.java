/*
 * Empty view and presenter interfaces that only tie the video screen to the base MVP types.
 */
package com.calretix.social.ui.activity.Video;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class VideoContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
