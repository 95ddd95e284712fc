/*
 * Shows the app version and three rows that each open an in-app web page. The version name comes
 * from SystemUtil. Each click builds an ARouter route with ARouteConfig.getWeb, giving a page
 * title and a URL, and navigates to it. The presenter is empty, so the screen makes no network
 * calls of its own.
 */
package com.calretix.social.ui.activity.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.SystemUtil;
import com.move.commen.ARouteConfig;

public class AboutActivity extends MVPBaseActivity<AboutContract.View, AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("关于我们");
        // The version name is read at runtime and prefixed with "Version ".
        tv_version.setText("Version " + SystemUtil.getAppVersionName());
    }

    @OnClick(R.id.rl_url)
    public void onUrlClick() {
        // The title and address are passed to the web route.
        ARouter.getInstance().build(ARouteConfig.getWeb("公司官网", "http://www.company.example?os=app")).navigation();
    }

    @OnClick(R.id.rl_private)
    public void onPrivateClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("隐私协议", "http://www.company.example/agreement/privacy.html")).navigation();
    }

    @OnClick(R.id.rl_xy)
    public void onXyClick() {
        ARouter.getInstance().build(ARouteConfig.getWeb("用户协议", "http://www.company.example/agreement/user.html")).navigation();
    }
}
