/*
 * Password-change screen: it shows the logged-in user's masked mobile number, requests an SMS
 * code, and submits that code with a new password. A successful code request starts a 60-second
 * countdown that disables the code button, and a successful change reveals the success panel. The
 * eye icon toggles whether the password field shows its text, and onDestroy stops any running
 * countdown.
 */
package com.calretix.social.ui.activity.setPass;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserUtils;

public class SetPassActivity extends MVPBaseActivity<SetPassContract.View, SetPassPresenter> implements SetPassContract.View {
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    /**
     * Held so that onDestroy can cancel it.
     */
    CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("修改密码");
        tv_mobile.setText(getMobile(UserUtils.getUser().getMobile()));
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Masks the middle four digits of an 11-character number, so "12345678901" becomes
     * "123****8901". Empty, null or other-length input is returned unchanged.
     */
    private String getMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        }
        return mobile;
    }

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        mPresenter.getCode();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        String code = et_code.getText().toString();
        String pass = et_pass.getText().toString();
        // Both fields must be non-empty before the presenter is called, and nothing else is
        // checked here.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.show("请输入密码");
            return;
        }
        mPresenter.changePass(code, pass);
    }

    @OnClick(R.id.tv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * false means the password is hidden, matching the closed-eye icon.
     */
    boolean openEye = false;

    @OnClick(R.id.iv_eye)
    public void onEyeClick() {
        openEye = !openEye;
        showEye();
    }

    private void showEye() {
        if (openEye) {
            iv_eye.setImageResource(R.drawable.open_eye);
            // The input type is replaced as a whole, so the text class flag is set again alongside
            // the variation.
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_eye.setImageResource(R.drawable.close_eye);
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void codeSuccess() {
        // Runs only after the server accepts the code request.
        startTime();
    }

    @Override
    public void setSuccess() {
        ll_success.setVisibility(View.VISIBLE);
    }

    private void startTime() {
        // Runs for 60 s in total, with one tick per second.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42,700 ms left shows "42S".
                tv_code.setText(millisUntilFinished / 1000 + "S");
                // Keeps the button disabled while the countdown runs, which blocks a new request;
                // onFinish restores the label and enables it again.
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
        // Cancelling stops ticks from updating views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
