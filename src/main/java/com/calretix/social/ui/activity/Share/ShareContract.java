/*
 * Pairs the share presenter, which fetches data on getShare, with the view, which receives that
 * data through shareData.
 */
package com.calretix.social.ui.activity.Share;

import com.calretix.social.entity.ShareData;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class ShareContract {

    interface Presenter extends BasePresenter<View> {

        void getShare();
        
    }

    interface View extends BaseView {

        void shareData(ShareData mShareData);
      
    }
}
