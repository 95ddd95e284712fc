/*
 * Presenters receive their view through attachView and release it in detachView.
 */
package com.calretix.social.ui.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V v);

    void detachView();

}
