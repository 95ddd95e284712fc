/*
 * Stand-in for RongCloud IMKit's PrivateConversationProvider
 * (io.rong.imkit.conversationlist.provider): the default private chat item, which the app
 * replaces by its own provider.
 */
package io.rong.imkit.conversationlist.provider;

public class PrivateConversationProvider extends BaseConversationProvider {
}
