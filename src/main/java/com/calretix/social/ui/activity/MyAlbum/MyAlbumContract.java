/*
 * Declares the album round trip: the view asks for a token, an upload or a user reload. The
 * presenter answers with ossToken() before uploads, photo() with wall data, or upFail() with the
 * server's error code.
 */
package com.calretix.social.ui.activity.MyAlbum;

import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.PhotoWallData;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class MyAlbumContract {

    interface Presenter extends BasePresenter<View> {
        void getToken();

        void upPhoto(ArrayList<String> urls,int type);
        void getUser();
    }

    interface View extends BaseView {
        void ossToken(OssBean token);
        void photo(PhotoWallData data);
        void upFail(int code);
    }
}
