/*
 * Stand-in for RongCloud IMLib's Conversation model (io.rong.imlib.model): a plain data class
 * with the getters the app calls. No IM server fills it here.
 */
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private String portraitUrl;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }
}
