/*
 * Screen that sets its title and, when the authentication row is tapped, opens the
 * ARouteConfig.getAuth() route through ARouter, except when the current user's auth flag is "3";
 * it has no intent handling of its own.
 */
package com.calretix.social.ui.activity.AuthCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

public class AuthCenterActivity extends MVPBaseActivity<AuthCenterContract.View, AuthCenterPresenter>
        implements AuthCenterContract.View{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_center;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("认证中心");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.ll_auth)
    public void onAuthClick() {
        // TextUtils.equals is null-safe, so a missing flag just counts as not "3" and navigation
        // goes ahead.
        if (TextUtils.equals(UserUtils.getUser().getAuth_flag(),"3"))
            return;
        ARouter.getInstance().build(ARouteConfig.getAuth()).navigation();
    }
}
