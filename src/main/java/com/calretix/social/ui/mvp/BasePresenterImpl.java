/*
 * Holds the presenter's view between attachView and detachView; late callbacks must check mView
 * for null.
 */
package com.calretix.social.ui.mvp;

/**
 * Presenter基类：attachView 时持有 View，detachView 时置空
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
