/*
 * Stand-in for RongCloud IMKit's ProviderManager (io.rong.imkit.widget.adapter): the list of
 * conversation item providers, in which the app replaces the private chat provider.
 */
package io.rong.imkit.widget.adapter;

import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager {
    private final List<BaseConversationProvider> providers = new ArrayList<>();

    public ProviderManager() {
        providers.add(new PrivateConversationProvider());
    }

    public void replaceProvider(Class<? extends BaseConversationProvider> oldProviderClass, BaseConversationProvider provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }
}
