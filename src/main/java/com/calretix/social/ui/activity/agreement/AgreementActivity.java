/*
 * Shows an agreement screen that reports the user's choice through EventBus and then closes
 * itself. The ok button posts an AgreementEvent carrying true, and the cancel button and the close
 * icon post one carrying false; each of these then calls finish. Two text links open the user and
 * privacy agreement pages through an ARouter web route and leave this screen open underneath.
 */
package com.calretix.social.ui.activity.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.AgreementEvent;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;

public class AgreementActivity extends MVPBaseActivity<AgreementContract.View, AgreementPresenter> implements AgreementContract.View {


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        setTitleTransparentColor();
        setTitle("免责声明");
    }

    /**
     * The body is empty and super is not called, so the back key neither finishes the activity nor
     * posts an event; the screen is closed by the cancel, close or ok handlers.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.btn_cancel, R.id.iv_close})
    public void onCanclClick() {
        EventBus.getDefault().post(new AgreementEvent(false));
        finish();

    }

    @OnClick(R.id.btn_ok)
    public void onokClick() {
        EventBus.getDefault().post(new AgreementEvent(true));
        finish();

    }
    @OnClick(R.id.tv_agreement1)
    public void onAgreementClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("用户协议","http://www.socialapp.example/agreement/user.html")).navigation();
    }
    @OnClick(R.id.tv_agreement2)
    public void onAgreement2Click() {
        ARouter.getInstance().build(ARouteConfig.getWeb("隐私协议","http://www.socialapp.example/agreement/privacy.html")).navigation();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}
