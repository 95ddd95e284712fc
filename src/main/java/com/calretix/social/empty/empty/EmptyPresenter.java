/*
 * Presenter for the empty contract that adds nothing to the base implementation.
 */
package com.calretix.social.empty.empty;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class EmptyPresenter extends BasePresenterImpl<EmptyContract.View > implements EmptyContract.Presenter {
}
