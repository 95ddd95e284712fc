/*
 * Holds no logic; the result screen runs entirely from EventBus events.
 */
package com.calretix.social.ui.fragment.auth2;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class Auth2Presenter extends BasePresenterImpl<Auth2Contract.View> implements Auth2Contract.Presenter {
}
