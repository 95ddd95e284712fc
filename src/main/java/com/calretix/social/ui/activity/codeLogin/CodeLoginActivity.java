/*
 * Runs the SMS-code login screen. The user enters a phone number, requests a code, ticks the
 * agreement box and submits, and the presenter answers through this activity's view callbacks.
 * onCodeClick and onNextClick check the input before handing it to mPresenter. codeSuccess starts
 * a 60-second countdown on the code button. loginSuccess saves state, broadcasts a LoginEvent and
 * opens the main screen.
 */
package com.calretix.social.ui.activity.codeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LoginEvent;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeLoginActivity extends MVPBaseActivity<CodeLoginContract.View, CodeLoginPresenter> implements CodeLoginContract.View {

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitleTransparentColor();
        setTitle(iv_back);

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        String phone = et_phone.getText().toString();
        // Only a lower bound is checked: a 10-character entry is rejected, while 11 or more
        // characters pass.
        if (phone.isEmpty() || phone.length() < 11) {
            ToastUtil.showCenter("请输入正确的手机号");
            return;
        }
        mPresenter.getCode(phone);
    }

    @OnClick(R.id.v_next)
    public void onNextClick() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        // The checks run in this order, so with the box unticked the agreement toast appears even
        // when both fields are empty.
        if (!check) {
            ToastUtil.showCenter("请阅读并同意 《服务协议》和 《隐私政策》");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.showCenter("请输入正确的手机号");
            return;
        }
        // A code shorter than 4 characters, such as 123, is refused; 1234 is sent.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.showCenter("请输入正确的验证码");
            return;
        }
        mPresenter.codeLogin(phone, code);
    }


    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_pass)
    public void onPassClick() {
        ARouter.getInstance().build(ARouteConfig.getPassLogin()).navigation();
    }

    /**
     * Runs on the main thread when a LoginEvent is delivered, closing this screen once a login has
     * completed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent events) {
        finish();
    }

    CountDownTimer timer;

    private void startTime() {
        // Counts 60000 ms in 1000 ms steps. Each tick shows whole seconds left by integer
        // division, so 42500 ms reads 42S, and keeps the button disabled until onFinish restores
        // its label and enables it.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_code.setText(millisUntilFinished / 1000 + "S");
                tv_code.setEnabled(false);

            }

            @Override
            public void onFinish() {
                tv_code.setText("获取验证码");
                tv_code.setEnabled(true);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to tv_code after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void loginSuccess() {
        // Posting LoginEvent lets other subscribed screens, such as LoginActivity's loginEvent
        // handler, close before the main route opens.
        UserUtils.saveCode(0);
        EventBus.getDefault().post(new LoginEvent());
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        finish();
    }

    /**
     * Agreement consent starts false, so a fresh screen blocks submission until ll_check is
     * tapped.
     */
    boolean check;

    @OnClick(R.id.ll_check)
    public void onCheckClick() {
        check = !check;
        showCheck();
    }

    @OnClick(R.id.tv_xy)
    public void onXYClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("用户协议", "http://www.loginapp.example/agreement/user.html")).navigation();
    }

    @OnClick(R.id.tv_zc)
    public void onZCClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("隐私协议", "http://www.loginapp.example/agreement/privacy.html")).navigation();
    }

    private void showCheck() {
        iv_check.setImageResource(check ? R.drawable.login_check_select : R.drawable.login_check);
    }

    /**
     * Called by the presenter when login fails with the NO_PERFECT status; this screen simply
     * closes.
     */
    @Override
    public void perfect() {
        finish();
    }

    /**
     * Called only after the code request succeeds, so the countdown does not start on a failed
     * request.
     */
    @Override
    public void codeSuccess() {
        startTime();
    }
}
