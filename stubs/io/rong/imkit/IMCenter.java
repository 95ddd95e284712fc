/*
 * Stand-in for RongCloud IMKit's IMCenter (io.rong.imkit): keeps the listeners the app
 * registers. No IM server here, so no message ever arrives to call them.
 */
package io.rong.imkit;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static ConversationClickListener conversationClickListener;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveMessageListeners = new ArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveMessageListeners.add(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }
}
