/*
 * Stand-in for RongCloud IMKit's UnReadMessageManager (io.rong.imkit.manager): keeps the
 * observers the app adds. No IM server here, so the count never changes and none is called.
 */
package io.rong.imkit.manager;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        observers.add(observer);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
