/*
 * Stand-in for RongCloud IMKit's BaseConversationProvider
 * (io.rong.imkit.conversationlist.provider): draws a conversation item as one TextView with the
 * cached user name, or the target id. The stand-in list is empty, so it is not drawn today.
 */
package io.rong.imkit.conversationlist.provider;

import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class BaseConversationProvider {

    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
    }

    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        String targetId = uiConversation.mCore.getTargetId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        ((TextView) holder.itemView).setText(info != null ? info.getName() : targetId);
    }
}
