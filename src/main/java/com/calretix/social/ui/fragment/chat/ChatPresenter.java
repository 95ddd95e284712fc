/*
 * Presenter for the chat tab with no behaviour beyond its base class.
 */
package com.calretix.social.ui.fragment.chat;

import com.calretix.social.ui.mvp.BasePresenterImpl;

public class ChatPresenter extends BasePresenterImpl<ChatContract.View> implements ChatContract.Presenter {

}
