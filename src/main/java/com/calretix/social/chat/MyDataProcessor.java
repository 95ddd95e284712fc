/*
 * Shapes the Rong IM conversation list. It declares private, group and system types as shown,
 * keeps only private conversations in the list it is given, and gathers system conversations into
 * one entry.
 */
package com.calretix.social.chat;

import io.rong.imkit.config.DataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

public class MyDataProcessor implements DataProcessor<Conversation> {
    private Conversation.ConversationType[] supportedTypes = {Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        //指定需要显示的聚合会话类型。
        return supportedTypes;
    }

    @Override
    public List<Conversation> filtered(List<Conversation> list) {
        //会话列表数据过滤或二次加工，去除不必要的会话。
        Iterator<Conversation> iterator = list.iterator();
        while (iterator.hasNext()) {
            Conversation co = iterator.next();
            // Removes entries through the iterator, editing the caller's list in place; that same
            // list object is then returned.
            if (co.getConversationType() != Conversation.ConversationType.PRIVATE) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Only SYSTEM returns true, so every other type is shown one conversation at a time.
     */
    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        //指定某种单聊的会话类型是否聚合显示，返回true，则会被聚合到一个入口，点击进入后显示该type的列表。
        if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            return true;
        }
        return false;
    }
}
