/*
 * Shows the chat tab by nesting the RongCloud IM kit conversation list inside this fragment's
 * container. It also replaces that list's provider for private conversations with
 * CustomConversationProvider. The replacement is made on the configuration object that
 * RongConfigCenter returns, not on this fragment's list instance.
 */
package com.calretix.social.ui.fragment.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calretix.social.R;
import com.calretix.social.chat.CustomConversationProvider;
import com.calretix.social.ui.mvp.MVPBaseFragment;

import io.rong.imkit.config.ConversationListConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;

public class ChatFragment extends MVPBaseFragment<ChatContract.View, ChatPresenter> implements ChatContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.fargment_chat;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ConversationListFragment fragment = new ConversationListFragment();


        // The child fragment manager ties the nested list's lifecycle to this fragment rather than
        // to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace removes any fragment already in R.id.container before the new list is added.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        ConversationListConfig config = RongConfigCenter.conversationListConfig();
        config.getProviderManager().replaceProvider(PrivateConversationProvider.class, new CustomConversationProvider());
    }

    @Override
    protected void handleIntent(Bundle intent) {
    }

}
