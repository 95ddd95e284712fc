/*
 * Stand-in for RongCloud IMKit's RongIM (io.rong.imkit): there is no IM server here.
 * connect always succeeds on the main thread; the user id it reports is the token itself.
 * logout has nothing to close. The conversation list listener is kept.
 */
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success is fixed here. IMKit contacts its server and can call onError instead.
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                // 用户 id 取自 token 本身
                callback.onSuccess(token);
            }
        });
    }

    public void logout() {
        // 没有服务器连接，无需断开
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }
}
