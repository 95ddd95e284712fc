/*
 * Drives the launch screen's first-run agreement flow and a later launch under Robolectric. Each
 * test starts from Host.reset(). The first two build the welcome activity, take the agreement
 * screen it starts and press one of its buttons. They then check the stored "gareement"/"agreemnt"
 * flag and which screens are finishing or started next. The third stores the flag first, so the
 * launch must skip the agreement and start login.
 */
package com.calretix.social.ui.activity.welcome;

import android.app.Activity;
import android.content.Intent;

import com.calretix.social.R;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.agreement.AgreementActivity;
import com.calretix.social.ui.activity.login.LoginActivity;
import com.calretix.social.utils.SharedPreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the same Host state; the first test's
        // assertFalse on the flag depends on that.
        Host.reset();
    }

    @Test
    public void firstRunAsksForTheAgreementAndAcceptingStoresTheFlag() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = Host.nextStarted(2000);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        // Only showing the agreement must not store the flag; it stays false until the user
        // accepts.
        assertFalse(SharedPreUtil.getBoolean("gareement", "agreemnt"));

        Activity agreement = Host.start(next);
        agreement.findViewById(R.id.btn_ok).performClick();
        // Accepting is expected to close the welcome screen as well, so the test waits for that;
        // the 2000 ms bound keeps it from hanging.
        Host.idleUntil(() -> welcome.isFinishing(), 2000);

        assertTrue(SharedPreUtil.getBoolean("gareement", "agreemnt"));
        assertTrue(agreement.isFinishing());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheWelcomeScreen() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity agreement = Host.start(Host.nextStarted(2000));
        agreement.findViewById(R.id.btn_cancel).performClick();
        Host.idleUntil(() -> welcome.isFinishing(), 2000);

        assertTrue(welcome.isFinishing());
        assertFalse(SharedPreUtil.getBoolean("gareement", "agreemnt"));
    }

    @Test
    public void laterLaunchReadsTheFlagAndGoesToLoginAfterTheDelay() throws Exception {
        SharedPreUtil.putValue("gareement", "agreemnt", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The wait allows up to 6000 ms because login opens only after the welcome screen's delay.
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(6000).getComponent().getClassName());
    }
}
