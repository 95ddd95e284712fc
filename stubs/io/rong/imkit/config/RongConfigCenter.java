/*
 * Stand-in for RongCloud IMKit's RongConfigCenter (io.rong.imkit.config): hands out the one
 * conversation list config.
 */
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }
}
