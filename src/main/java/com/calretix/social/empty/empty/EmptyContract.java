/*
 * Empty MVP contract: a view and a presenter with no methods beyond the base ones.
 */
package com.calretix.social.empty.empty;

import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class EmptyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
