/*
 * Checks the sign-in entry screen. Without a SecVerify test result, tv_login falls back to code
 * sign-in and back leaves for the home screen. With a result set, one-key sign-in reaches the
 * server, which rejects its tokens, so a toast shows and the user stays signed out. A second test
 * holds Choreographer frames to show that the background ObjectAnimator stops when the activity is
 * destroyed.
 */
package com.calretix.social.ui.activity.login;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.codeLogin.CodeLoginActivity;
import com.calretix.social.utils.UserUtils;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        // The test result is set through a static SecVerify call; clearing it keeps the next test
        // on the fallback path.
        SecVerify.setTestResult(null);
        Backend.stop();
    }

    @Test
    public void oneKeyFallsBackToCodeLoginOrShowsTheServerAnswer() throws Exception {
        Activity login = open();
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(CodeLoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());

        login.onBackPressed();
        // Back goes to the launcher through a CATEGORY_HOME intent and also finishes this screen.
        assertTrue(Host.nextStarted(1000).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(login.isFinishing());

        // a device where one-key sign-in works: the server cannot take its tokens
        SecVerify.setTestResult(new VerifyResult("op-token", "token", "CM"));
        Activity keyLogin = open();
        keyLogin.findViewById(R.id.tv_login).performClick();
        assertTrue(Host.idleUntil(() -> "一键登录不可用，请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(UserUtils.isLogin());
        assertFalse(keyLogin.isFinishing());
    }

    @Test
    public void backgroundAnimationEndsWithTheScreen() throws Exception {
        // frames held back, so the endless animation is still running when the screen goes
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
        // Unlike Host.start, the controller is kept so the test can drive pause, stop and destroy
        // itself.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, Host.nextStarted(2000)).setup();
        ObjectAnimator animator = screen.get().animator;
        assertTrue(animator.isRunning());
        screen.pause().stop().destroy();
        // Destroying the screen must stop the animator even though no frame has run.
        assertFalse(animator.isRunning());
    }

    private static Activity open() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
        return Host.start(Host.nextStarted(2000));
    }
}
