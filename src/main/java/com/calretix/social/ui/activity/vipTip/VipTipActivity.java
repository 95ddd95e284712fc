/*
 * Shows the membership-required tip screen: initView sets the light title bar and title, and the
 * only action is the open button, which starts the VIP route and then closes this screen.
 */
package com.calretix.social.ui.activity.vipTip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.move.commen.ARouteConfig;

/**
 * 会员提示：需要开通会员才能继续，点击去开通
 */
public class VipTipActivity extends MVPBaseActivity<VipTipContract.View, VipTipPresenter> implements VipTipContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_tip;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleLight();
        setTitle("会员");
        view.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(ARouteConfig.getVip()).navigation();
                // Closing after starting navigation drops the tip from the back stack, so backing
                // out of the VIP page skips it.
                finish();
            }
        });
    }
}
