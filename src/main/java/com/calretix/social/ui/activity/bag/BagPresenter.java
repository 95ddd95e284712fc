/*
 * Presenter for the wallet screen, with only base presenter behavior.
 */
package com.calretix.social.ui.activity.bag;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class BagPresenter extends BasePresenterImpl<BagContract.View> implements BagContract.Presenter{


}
