/*
 * Stand-in for RongCloud IMLib's Message model (io.rong.imlib.model): a plain data class with
 * the getters the app calls. No IM server delivers messages here.
 */
package io.rong.imlib.model;

public class Message {
    private Conversation.ConversationType conversationType;
    private String senderUserId;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
