/*
 * Chat screen that reads a target id from the launching intent, asks the presenter to fetch that
 * user's profile, and hosts the messaging library's conversation fragment in the container view.
 * The presenter later calls userInfo back, and the activity shows the returned name as its title.
 */
package com.calretix.social.ui.activity.MyChat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calretix.social.R;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.MVPBaseActivity;

import io.rong.imkit.conversation.ConversationFragment;

public class MyChatActivity extends MVPBaseActivity<MyChatContract.View, MyChatPresenter> implements MyChatContract.View {

    String id;
    String title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chat;

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        Intent intent = getIntent();
        Log.e("chatintent", intent.toString());
        // A missing targetId extra gives null here, and that null is passed straight to the
        // presenter as the request id.
        id = intent.getStringExtra("targetId");
        mPresenter.getUser(id);

        ConversationFragment fragment = new ConversationFragment();
        //getSupportFragmentManager()组件获得当前的FragmentManager，并使用它的beginTransaction()启动新的事务。
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void userInfo(UserBaseInfo userInfo) {
        // A null result leaves whatever title the activity already had.
        if(userInfo==null)return;
        setTitle(userInfo.getName());
    }
}
