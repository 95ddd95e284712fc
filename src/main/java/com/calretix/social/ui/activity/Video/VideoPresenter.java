/*
 * Adds nothing beyond the base presenter implementation.
 */
package com.calretix.social.ui.activity.Video;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class VideoPresenter extends BasePresenterImpl<VideoContract.View> implements VideoContract.Presenter {
}
