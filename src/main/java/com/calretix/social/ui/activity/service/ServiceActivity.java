/*
 * Shows customer-service contact details and lets the user copy them or open a chat. initView asks
 * the presenter for the details, and serviceInfo stores them in mInfo and fills the two text
 * views. Every click handler does nothing until that has happened. Tapping the service row fetches
 * the service account's user record, which userInfo pushes into the RongIM cache before routing to
 * a private conversation.
 */
package com.calretix.social.ui.activity.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calretix.social.R;
import com.calretix.social.entity.ServiceInfo;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.MVPBaseActivity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ServiceActivity extends MVPBaseActivity<ServiceContract.View, ServicePresenter> implements ServiceContract.View {
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    /**
     * Stays null until the first serviceInfo callback, and it guards all three click handlers.
     */
    ServiceInfo mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("客服");
        // The result arrives asynchronously through serviceInfo.
        mPresenter.getInfo();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.rl_mail)
    public void onMailClick() {
        if (mInfo == null) return;
        copeTxt(mInfo.getEmail());
    }

    @OnClick(R.id.rl_wechat)
    public void onWeChatClick() {
        if (mInfo == null) return;
        copeTxt(mInfo.getWechat());
    }

    @OnClick(R.id.rl_service)
    public void onServiceClick() {
        if (mInfo == null) return;
        // Continues in userInfo once the presenter returns the account's profile.
        mPresenter.getUser(mInfo.getServerid());
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "Name", then shows a short
     * confirmation toast.
     */
    private void copeTxt(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Name", text);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void serviceInfo(ServiceInfo info) {
        mInfo = info;
        tv_mail.setText(info.getEmail());
        tv_wechat.setText(info.getWechat());
    }

    @Override
    public void userInfo(UserBaseInfo info) {
        // The profile's id, name and head image become the cached chat identity shown for this
        // account.
        UserInfo userInfo = new UserInfo(info.getId(), info.getName(), Uri.parse(info.getHead_img()));
        // 替换自定义用户信息提供者中的内容。
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

        // getUser is only requested from onServiceClick, after its null check on mInfo, so the
        // server id read here comes from loaded info.
        RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE,mInfo.getServerid());
    }
}
