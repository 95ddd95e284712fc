/*
 * Drives a settings screen of toggles and links. showSet redraws the system, chat and gone icons
 * from three booleans, while the push icon is read back from SharedPreUtil on each redraw. The
 * chat flag follows the RongIM quiet-hours setting, and the gone flag follows the server through
 * the presenter's getStatus, flipping only after hideStatus succeeds. Both arrive asynchronously
 * and call showSet again. The other rows open routes, and logout runs behind a confirmation
 * dialog.
 */
package com.calretix.social.ui.activity.Set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LogoutEvent;
import com.calretix.social.R;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.SharedPreUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends MVPBaseActivity<SetContract.View,SetPresenter> implements SetContract.View {

    @BindView(R.id.iv_system)
    ImageView iv_system;

    @BindView(R.id.iv_chat)
    ImageView iv_chat;

    @BindView(R.id.iv_gone)
    ImageView iv_gone;

    @BindView(R.id.iv_push)
    ImageView iv_push;

    boolean system=false;
    boolean chat=false;
    boolean gone=false;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle bundle) {

        setTitle("设置");

        haveSetChat();

        // Draws the all-off defaults right away, since the quiet-hours and server replies only
        // come back later.
        showSet();

        // The reply arrives through userOther.
        mPresenter.getStatus();

        showPush();
    }

    @OnClick(R.id.rl_push)
    public void onPushClick(){
        // Push state lives only in SharedPreUtil under the set/push key, so this write followed by
        // showPush is the whole toggle.
        setPush(!getPush());
        showPush();
    }

    private boolean getPush(){
        return SharedPreUtil.getBoolean("set","push");
    }

    private void setPush(boolean isPush){
        SharedPreUtil.putValue("set","push",isPush);
    }

    private void showPush(){
        iv_push.setImageResource(getPush()?R.drawable.set_check_sel:R.drawable.set_check);
    }

    CommDialog dialog;
    @OnClick(R.id.rl_logout)
    public void onLogoutClick(){
        // Logout order: close the dialog, log out through UserUtils, post LogoutEvent on EventBus
        // for its subscribers, open the login route, then finish this screen.
        dialog=DialogUtil.showCommDialog(getSupportFragmentManager(), "确定退出当前账号", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //退出登录操作
                UserUtils.Logout();
                EventBus.getDefault().post(new LogoutEvent());
                ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
                finish();
            }
        });
    }

    @OnClick(R.id.rl_pass)
    public void onPassClick(){
        ARouter.getInstance().build(ARouteConfig.getSetPass()).navigation();
    }

    @OnClick(R.id.rl_black)
    public void onBlackClick(){
        ARouter.getInstance().build(ARouteConfig.getBlack()).navigation();
    }

    @OnClick(R.id.rl_feedback)
    public void onFeedBackClick(){
        ARouter.getInstance().build(ARouteConfig.getFeedback()).navigation();
    }

    @OnClick(R.id.rl_logoff)
    public void onLogOffClick(){
        ARouter.getInstance().build(ARouteConfig.getLogOff()).navigation();
    }

    @OnClick(R.id.rl_system)
    public void onSystemClick(){
        // Flips only the in-memory flag and redraws.
        system=!system;
        showSet();
    }

    @OnClick(R.id.rl_chat)
    public void onChatClick(){
        // The chat flag is not flipped here; it changes in the RongIM callbacks, so the icon
        // updates only once the SDK answers.
        if(chat){
            removeChat();
        }else {
            setChat();
        }

    }

    @OnClick(R.id.rl_gone)
    public void onGoneClick(){
        // Passes the current state, not the target one. Example: with gone false the presenter
        // sends status "1"; success calls hideSuccess, gone becomes true and the icon shows
        // set_check_sel.
        mPresenter.hideStatus(gone);
    }

    @OnClick(R.id.rl_about)
    public void onAboutClick(){
        ARouter.getInstance().build(ARouteConfig.getAbout()).navigation();
    }

    @Override
    public void hideSuccess() {
        // Flipping only on success keeps gone in step with what the request asked for, the
        // opposite of the old value.
        gone=!gone;
        showSet();
    }

    private void showSet(){
        iv_system.setImageResource(system?R.drawable.set_check_sel:R.drawable.set_check);
        iv_chat.setImageResource(chat?R.drawable.set_check_sel:R.drawable.set_check);
        // Same as gone ? set_check_sel : set_check, matching the other two icons.
        iv_gone.setImageResource(!gone?R.drawable.set_check:R.drawable.set_check_sel);
    }

    private void setChat(){
        // Starts at midnight and spans 24*60-1 = 1439 minutes, up to 23:59, so the quiet period
        // covers the day except its last minute.
        RongNotificationManager.getInstance().setNotificationQuietHours("00:00:00", 24*60-1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                chat=true;
                showSet();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failure puts the flag back to off, the state it had, since setChat runs only
                // when chat is false.
                ToastUtil.show(errorCode.msg);
                chat=false;
                showSet();
            }
        });
    }

    private void removeChat(){
        RongNotificationManager.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                chat=false;
                showSet();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Likewise restores on, because removeChat runs only when chat was true.
                chat=true;
                showSet();
            }
        });
    }

    private void haveSetChat(){
        RongNotificationManager.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                // Any positive span counts as on, not only the 1439 minutes setChat uses.
                if(spanMinutes>0){
                    chat=true;
                }else {
                    chat=false;
                }
                showSet();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                chat=false;
                showSet();
            }
        });
    }

    @Override
    public void userOther(UserOther userOther) {
        // Status "0" means shown, so gone is false; any other value, null included, sets gone
        // true.
        if(TextUtils.equals(userOther.getLatlon_status(),"0")){
            gone=false;
        }else {
            gone=true;
        }
        showSet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }
}
