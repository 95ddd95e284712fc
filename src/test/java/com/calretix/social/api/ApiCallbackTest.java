/*
 * Checks how the app handles a session that the server no longer knows. It signs the user in,
 * restarts the server with empty state, and opens the settings screen. That screen's request with
 * the old token must sign the user out, open the login screen and show the expired-session toast.
 */
package com.calretix.social.api;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.login.LoginActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void expiredSessionSignsOutAndOpensLogin() throws Exception {
        Backend.signUp("13800000041", "小周", false);
        Backend.stop();
        // Backend.start makes a server with empty state, so the token from signUp is unknown to
        // it.
        Backend.start();   // a server that no longer knows the session

        ARouter.getInstance().build(ARouteConfig.getSet()).navigation();
        Host.start(Host.nextStarted(2000));   // asks the server for the account's settings
        // Runs the main looper for up to 5 seconds until the failed answer has signed the user
        // out.
        Host.idleUntil(() -> !UserUtils.isLogin(), 5000);

        assertFalse(UserUtils.isLogin());
        // The next started activity after settings must be the login screen.
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
