/*
 * Checks where a launch goes once the agreement is accepted and a user is signed in, against the
 * test Backend started before and stopped after each test. A code sign-in with no profile must
 * lead to PerfectSexActivity, while a full sign-up leads to MainActivity. launch() builds the
 * welcome activity and returns the class name of the next screen started, waiting up to 6000 ms.
 */
package com.calretix.social.ui.activity.welcome;

import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.PerfectSex.PerfectSexActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WelcomeSignedInTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        // Stored before every launch, so the welcome screen skips the agreement and goes by the
        // account state alone.
        SharedPreUtil.putValue("gareement", "agreemnt", true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void signedInLaunchGoesOnByTheAccountState() throws Exception {
        Backend.codeLogin("13800000011");
        Host.nextStarted(0);   // the sign-in's own next screen
        assertEquals(PerfectSexActivity.class.getName(), launch());

        Backend.signUp("13800000012", "小林", true);
        assertEquals(MainActivity.class.getName(), launch());
    }

    private static String launch() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return Host.nextStarted(6000).getComponent().getClassName();
    }
}
