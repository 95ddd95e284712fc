/*
 * Splash screen that gates entry on a stored agreement flag. If the flag is not set, initView
 * routes to the agreement screen and waits for an AgreementEvent. Accepting stores the flag and
 * continues; declining finishes the screen. If the flag is set, a three-second background delay
 * runs first. goToMainActivity then either starts stats for a logged-in user or routes to login,
 * and finishes this screen.
 */
package com.calretix.social.ui.activity.welcome;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.AgreementEvent;
import com.calretix.social.R;
import com.calretix.social.cache.SystemCache;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.SharedPreUtil;
import com.calretix.social.utils.UserStatsUtil;
import com.calretix.social.utils.UserUtils;
import com.jaeger.library.StatusBarUtil;
import com.move.commen.ARouteConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends MVPBaseActivity<WelcomeContract.View, WelcomePresenter>
        implements WelcomeContract.View {

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because requestWindowFeature must run
        // before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Android p 处理刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the window draw into the display cutout area on the short edges of the screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitleTransparentColor();
        if (!SharedPreUtil.getBoolean("gareement", "agreemnt")) {
            ARouter.getInstance().build(ARouteConfig.getAgreement()).navigation();
        } else {
            task = new DelayTask().execute();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreementEvent(AgreementEvent event) {
        if (event.isOk()) {
            // Storing true makes later launches skip the agreement and take the delay path
            // instead.
            SharedPreUtil.putValue("gareement", "agreemnt", true);
            goToMainActivity();
            SystemCache.isLaunched();
        } else {
            finish();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffffff));
    }

    private void goToMainActivity() {
        // Either branch finishes the splash, so back navigation from the next screen does not
        // return here.
        if (UserUtils.isLogin()) {
            UserStatsUtil.startStats();
        } else {
            ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
        }
        finish();
    }

    /**
     * The delay below; cancelled when the screen is destroyed, so leaving it during the delay
     * routes nowhere.
     */
    AsyncTask<Void, Void, Void> task;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            // cancel(true) also interrupts the sleeping thread, which ends the wait early.
            task.cancel(true);
        }
    }

    class DelayTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is checked again after the delay, and an unset flag routes to the agreement
            // screen rather than onward.
            if (!SharedPreUtil.getBoolean("gareement", "agreemnt")) {
                ARouter.getInstance().build(ARouteConfig.getAgreement()).navigation();
            } else {
                goToMainActivity();
            }
        }
    }
}
