/*
 * Shows the signed-in user's avatar and name and lets them cancel their account. Tapping the
 * log-off text opens a confirmation dialog, and confirming asks LogOffPresenter to call the
 * server. The presenter then calls back success(), which clears the local login, posts a
 * LogoutEvent and routes to the login screen.
 */
package com.calretix.social.ui.activity.LogOff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.LogoutEvent;
import com.calretix.social.R;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends MVPBaseActivity<LogOffContract.View, LogOffPresenter> implements LogOffContract.View {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Held in a field so the confirm listener, which is built before showCommDialog returns, can
     * dismiss the dialog once it has been assigned.
     */
    CommDialog dialog;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("账号注销");
        // Avatar and name both come from the locally stored user, with 50 passed as the radius
        // argument.
        BitmapUtil.showRadiusImage(this, UserUtils.getUser().getUser_detail().getHeadImg(), 50, iv_img);

        tv_name.setText(UserUtils.getUser().getUser_detail().getName());
    }

    @OnClick(R.id.tv_logoff)
    public void onLogoffClick() {
        // The message tells the user that logging in again within 14 days voids the cancellation;
        // the listener runs only on confirm.
        dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定将当前账号注销\n14天内再次登录注销将失效", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mPresenter.logoff();
            }
        });

    }


    @Override
    public void success() {
        // Local user data is cleared before the event is posted, so subscribers to LogoutEvent
        // already see the logged-out state; finish() runs last, after the login route is opened.
        UserUtils.Logout();
        EventBus.getDefault().post(new LogoutEvent());
        ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logoff;
    }
}
