/*
 * Runs the entry login screen: it records an install channel code, plays a scrolling background
 * and offers one-tap carrier login, falling back to SMS-code login. initView starts the
 * OpenInstall lookups, sizes and animates the background, and pre-verifies with SecVerify, whose
 * result sets keyLogin. onLoginClick then either verifies and passes the tokens to mPresenter or
 * routes to the code-login screen. A successful login, here or announced by a LoginEvent, finishes
 * this activity, and Back sends the user home instead of going back.
 */
package com.calretix.social.ui.activity.login;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LoginEvent;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.CheckNetWorkUtil;
import com.calretix.social.utils.InstallUtil;
import com.calretix.social.utils.UserUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_login)
    TextView tv_login;
    ObjectAnimator animator;
    /**
     * Shared by initView and onNewIntent, so wake-up data is read both on a fresh start and when
     * the existing instance is relaunched. The channel it saves is later sent as channelCode by
     * both presenters.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {

        @Override
        public void onWakeUp(AppData appData) {
            Log.e("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            String channelCode = appData.getChannel();//渠道编号
            String bindData = appData.getData();//自定义数据

            InstallUtil.saveCode(channelCode);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitleTransparentColor();
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // Install and wake-up callbacks both write the same InstallUtil value, so whichever
        // arrives later wins.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.e("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
                String channelCode = appData.getChannel();//渠道编号
                String bindData = appData.getData();//自定义数据

                InstallUtil.saveCode(channelCode);
            }
        });
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        com.mob.MobSDK.submitPolicyGrantResult(true, null);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_bg.getLayoutParams();
        params.width = width;
        // The image is 4.52 times as tall as it is wide; for a width of 1080 the cast truncates
        // 4881.6 to 4881 px.
        params.height = (int) (4.52f * width);
        iv_bg.setLayoutParams(params);
        iv_bg.setImageResource(R.drawable.data_filling_ticket_bg);

        // The view slides up by the amount the image is taller than the screen, then back. With
        // 4881 px of image and a 2340 px screen it reaches -2541 px, and one 28-second cycle
        // covers both directions.
        animator = ObjectAnimator.ofFloat(iv_bg,
                "translationY", 0, -(params.height - height), 0);//让背景沿y轴上下移动
        animator.setDuration(28000);//动画执行时间
        animator.setInterpolator(new LinearInterpolator());//插值器：设置匀速运动
        // -1 repeats forever, so the animation runs until onDestroy cancels it.
        animator.setRepeatCount(ObjectAnimator.INFINITE);//表示无限循环
        animator.start();//启动动画
        // Until this callback fires keyLogin stays false, so an early tap goes straight to code
        // login.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                keyLogin = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                keyLogin = false;
                int code = e.getCode();            //错误码
                String message = e.getMessage();   //错误信息
                Throwable cause = e.getCause();    //异常原因
                if (cause != null) {
                    String causeMsg = cause.getMessage();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //activity已存在，进入应用时获取拨起参数
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating animation, which would otherwise keep running on the
        // destroyed view.
        animator.cancel();
        wakeUpAdapter = null;
    }

    boolean keyLogin = false;

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        // onOtherLogin and the keyLogin-false branch both open the code-login route; a cancel or a
        // failure leaves the user on this screen.
        if (keyLogin) {
            SecVerify.verify(new VerifyCallback() {
                @Override
                public void onOtherLogin() {
                    ARouter.getInstance().build(ARouteConfig.getCodeLogin()).navigation();
                }

                @Override
                public void onUserCanceled() {
                }

                @Override
                public void onComplete(VerifyResult data) {
                    String opToken = data.getOpToken();
                    String token = data.getToken();
                    String operator = data.getOperator();
                    // Arguments are passed as token, opToken, operator.
                    mPresenter.keyLogin(token, opToken, operator);
                }

                @Override
                public void onFailure(VerifyException e) {
                    Log.e("onFailure", e.toString());
                }
            });
        } else {
            ARouter.getInstance().build(ARouteConfig.getCodeLogin()).navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent events) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen; exitApp sends the user to the home launcher
        // and finishes this activity.
        exitApp();
    }

    public void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        com.calretix.social.utils.CheckNetWorkUtil.getInstance().notRun();
        finish();
    }

    @Override
    public void loginSuccess() {
        // Same sequence as CodeLoginActivity.loginSuccess, so either login path leaves the same
        // stored state.
        UserUtils.saveCode(0);
        EventBus.getDefault().post(new LoginEvent());
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        finish();
    }
}
