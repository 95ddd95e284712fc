/*
 * Real-person verification screen ("真人认证"). Its pager pages come from AuthPageAdapter, and two
 * step indicators show progress. The page and the indicator colours change only when an
 * AuthSuccessEvent arrives, which EventBus delivers on the main thread. The views are filled in by
 * AuthActivity_ViewBinding and must be bound before an event is handled.
 */
package com.calretix.social.ui.activity.Auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calretix.social.Event.AuthSuccessEvent;
import com.calretix.social.R;
import com.calretix.social.ui.customview.NoTouchViewPager;
import com.calretix.social.ui.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthActivity extends MVPBaseActivity<AuthContract.View, AuthPresenter> implements AuthContract.View {


    @BindView(R.id.vp_auth)
    NoTouchViewPager vp_auth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitle("真人认证");
        // Pages are supplied by AuthPageAdapter through the support fragment manager.
        vp_auth.setAdapter(new AuthPageAdapter(getSupportFragmentManager()));
    }

    /**
     * Resets both steps to grey, then colours step 2 purple when position > 0 and step 3 when
     * position > 1. For example, position 1 colours only step 2, and position 2 colours both
     * steps.
     */
    private void showPoint(int position) {
        tv_auth2_point.setBackgroundResource(R.drawable.bg_d8_30);
        tv_auth3_point.setBackgroundResource(R.drawable.bg_d8_30);
        tv_auth2.setTextColor(ContextCompat.getColor(this, R.color.color_d8d8d8));
        tv_auth3.setTextColor(ContextCompat.getColor(this, R.color.color_d8d8d8));
        if (position > 0) {
            tv_auth2_point.setBackgroundResource(R.drawable.bg_b58fff_30);
            tv_auth2.setTextColor(ContextCompat.getColor(this, R.color.color_b58fff));
        }
        if (position > 1) {
            tv_auth3_point.setBackgroundResource(R.drawable.bg_b58fff_30);
            tv_auth3.setTextColor(ContextCompat.getColor(this, R.color.color_b58fff));
        }
    }

    @BindView(R.id.tv_auth2_point)
    TextView tv_auth2_point;
    @BindView(R.id.tv_auth3_point)
    TextView tv_auth3_point;
    @BindView(R.id.tv_auth2)
    TextView tv_auth2;
    @BindView(R.id.tv_auth3)
    TextView tv_auth3;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authEvent(AuthSuccessEvent authSuccessEvent) {
        // Position 2 shows page index 1 and position 0 shows page 0; any other position keeps the
        // current page but still updates the indicators.
        if (authSuccessEvent.getPosition() == 2) {
            vp_auth.setCurrentItem(1);
        } else if (authSuccessEvent.getPosition() == 0) {
            vp_auth.setCurrentItem(0);
        }
        showPoint(authSuccessEvent.getPosition());
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
