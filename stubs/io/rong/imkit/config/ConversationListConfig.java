/*
 * Stand-in for RongCloud IMKit's ConversationListConfig (io.rong.imkit.config): keeps the data
 * processor and the provider manager the app sets up. The stand-in list is always empty.
 */
package io.rong.imkit.config;

import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

public class ConversationListConfig {
    private DataProcessor<Conversation> dataProcessor;
    private final ProviderManager providerManager = new ProviderManager();

    /**
     * Stored only here; IMKit filters its list with it.
     */
    public void setDataProcessor(DataProcessor<Conversation> processor) {
        dataProcessor = processor;
    }

    public ProviderManager getProviderManager() {
        return providerManager;
    }
}
