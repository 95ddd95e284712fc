/*
 * Provides the Rong IM conversation-list row for private conversations and fills in missing user
 * details while it decides which provider applies. When a private conversation has no portrait
 * URL, isItemViewType asks the app's user-info API about the target id, but only if that id is not
 * already pending or done. A reply that has both a name and an avatar is pushed into
 * RongUserInfoManager's cache. The ids list is shared between that check and the request's failure
 * callback.
 */
package com.calretix.social.chat;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.base.BaseApplication;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.UserBaseInfo;
import com.google.gson.Gson;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomConversationProvider extends BaseConversationProvider {
    /**
     * Target ids that have already been requested. An id stays here after any successful reply,
     * even one without a name or avatar, so it is never asked for again.
     */
    ArrayList<String> ids = new ArrayList<>();

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        Log.e("isItemViewType", new Gson().toJson(baseUiConversation.mCore));
        if (baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.PRIVATE)
                && TextUtils.isEmpty(baseUiConversation.mCore.getPortraitUrl())) {
            boolean requested = false;
            // Scans the whole list; the flag only records whether the target id is present.
            for (String id : ids) {
                if (TextUtils.equals(id, baseUiConversation.mCore.getTargetId())) {
                    requested = true;
                }
            }
            if (!requested) {
                // The id is stored before the request finishes; a failed lookup removes it again.
                ids.add(baseUiConversation.mCore.getTargetId());
                getUserDetail(baseUiConversation.mCore.getTargetId());
            }
            Log.e("isItemViewTypeImg", new Gson().toJson(baseUiConversation.mCore));
        }

        //返回true，则Provider会被使用，返回false则Provider会被忽略。
        //可以根据BaseUiConversation的conversationType来判断是否使用
        return baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.PRIVATE);
    }

    /**
     * Both overrides only delegate to the base provider's row creation and binding.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        super.bindViewHolder(viewHolder, uiConversation, position, list, iViewProviderListener);
    }

    private void getUserDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Api.userBaseInfo(BaseApplication.getInstance(), map, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo t, HttpEntity<UserBaseInfo> entity) {
                // Both name and head_img must be non-empty; otherwise the cache is left as it was.
                if (t != null && !TextUtils.isEmpty(t.getName()) && !TextUtils.isEmpty(t.getHead_img())) {
                    UserInfo userInfo = new UserInfo(t.getId(), t.getName(), Uri.parse(t.getHead_img()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Forgets the id, so the next bind asks again.
                ids.remove(id);
            }
        });
    }

}
