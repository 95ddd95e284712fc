/*
 * Login screen for phone number and password. onNextClick checks agreement, phone and password in
 * that order, then hands phone and password to the presenter. The presenter calls loginSuccess
 * back once the request succeeds. loginSuccess posts a LoginEvent, opens the main route and closes
 * this screen.
 */
package com.calretix.social.ui.activity.PassLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class PassLoginActivity extends MVPBaseActivity<PassLoinContract.View, PassLoginPresenter> implements PassLoinContract.View {

    @BindView(R.id.iv_eye) ImageView iv_eye;
    @BindView(R.id.et_pass) EditText et_pass;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_check) ImageView iv_check;
    boolean openEye = false;
    /**
     * Agreement checkbox state; it starts false, so login is blocked until ll_check has been
     * tapped an odd number of times.
     */
    boolean check;

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleTransparentColor();
        setTitle(iv_back);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.iv_eye)
    public void onEyeClick() {
        openEye = !openEye;
        showEye();
    }

    @OnClick(R.id.v_next)
    public void onNextClick() {
        String phone = et_phone.getText().toString();
        String password = et_pass.getText().toString();
        // The agreement check runs first, so while it is unticked the agreement toast shows even
        // when the phone or password is empty.
        if (!check) {
            ToastUtil.showCenter("请阅读并同意 《服务协议》和 《隐私政策》");
            return;
        }
        // Only a minimum length is checked: "1380013800" (10 chars) is rejected, while any 11 or
        // more characters pass.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }
        mPresenter.login(phone, password);
    }

    /**
     * Sets the icon and the input type from openEye. Both branches keep TYPE_CLASS_TEXT and swap
     * only the visible or hidden password variation.
     */
    private void showEye() {
        if (openEye) {
            iv_eye.setImageResource(R.drawable.white_eye_open);
            et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            iv_eye.setImageResource(R.drawable.white_eye_close);
            et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * tv_code and iv_back both just close this screen and return to whichever screen opened it.
     */
    @OnClick({R.id.tv_code, R.id.iv_back})
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.ll_check)
    public void onCheckClick() {
        check = !check;
        showCheck();
    }

    @OnClick(R.id.tv_xy)
    public void onXYClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("用户协议", "http://www.app-host.example/agreement/user.html")).navigation();
    }

    @OnClick(R.id.tv_zc)
    public void onZCClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("隐私协议", "http://www.app-host.example/agreement/privacy.html")).navigation();
    }

    private void showCheck() {
        iv_check.setImageResource(check ? R.drawable.login_check_select : R.drawable.login_check);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        finish();
    }

    @Override
    public void loginSuccess() {
        // The code is stored and LoginEvent is posted before the main route is requested, so
        // subscribers get the event first.
        UserUtils.saveCode(0);
        EventBus.getDefault().post(new LoginEvent());
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        finish();
    }

}
