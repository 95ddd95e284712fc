/*
 * Stand-in for RongCloud IMKit's DataProcessor (io.rong.imkit.config): the conversation list
 * filter the app implements (chat/MyDataProcessor).
 */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    boolean isGathered(Conversation.ConversationType type);
}
