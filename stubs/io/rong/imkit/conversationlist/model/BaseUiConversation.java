/*
 * Stand-in for RongCloud IMKit's BaseUiConversation (io.rong.imkit.conversationlist.model):
 * one conversation list item; the app reads the public field mCore.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;
}
