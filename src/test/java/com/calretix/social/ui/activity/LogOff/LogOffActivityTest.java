/*
 * Robolectric test that deletes an account end to end against Backend. A user signs up, the
 * log-off screen is opened through ARouter, the confirm dialog is accepted, and the test checks
 * that the session ends and LoginActivity is launched. It then signs in again with the same number
 * by SMS code and expects the profile step, which shows the account was removed rather than kept.
 * Each test is framed by Host.reset with Backend.start, and by Backend.stop.
 */
package com.calretix.social.ui.activity.LogOff;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.base.Constant;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.PerfectSex.PerfectSexActivity;
import com.calretix.social.ui.activity.codeLogin.CodeLoginActivity;
import com.calretix.social.ui.activity.login.LoginActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogOffActivityTest {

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
    public void confirmedDeletionRemovesTheAccount() throws Exception {
        String mobile = "13800000091";
        Backend.signUp(mobile, "小吴", false);
        ARouter.getInstance().build(ARouteConfig.getLogOff()).navigation();
        // ARouter's navigation yields an Intent that Host.nextStarted returns within 2000 ms, and
        // Host.start turns it into the activity the test inspects.
        FragmentActivity logOff = (FragmentActivity) Host.start(Host.nextStarted(2000));
        // The name shown must be the one passed to signUp, so the screen has loaded the signed-in
        // user.
        assertEquals("小吴", ((TextView) logOff.findViewById(R.id.tv_name)).getText().toString());

        logOff.findViewById(R.id.tv_logoff).performClick();
        Host.idleUntil(() -> true, 0);
        // The confirmation is the DialogFragment under the tag Constant.FRAGMENT_TAG.DIALOG_COMM;
        // a null here means the tap on tv_logoff did not show it.
        DialogFragment dialog = (DialogFragment) logOff.getSupportFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG.DIALOG_COMM);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Deletion is judged by UserUtils.isLogin turning false within 5000 ms, before the next
        // started intent is read.
        Host.idleUntil(() -> !UserUtils.isLogin(), 5000);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        assertTrue(logOff.isFinishing());

        // signing in again with the number makes a new account, which asks for a profile again
        String used = Backend.smsCode(mobile);
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_code).performClick();
        // The code saved in used is the old one, so the wait ends only once Backend holds a fresh
        // code for the number.
        Host.idleUntil(() -> !used.equals(Backend.smsCode(mobile)), 5000);
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.smsCode(mobile));
        // ll_check is tapped before v_next; the step after expects the next screen to start.
        login.findViewById(R.id.ll_check).performClick();
        Host.idleUntil(() -> true, 0);
        login.findViewById(R.id.v_next).performClick();
        // A PerfectSexActivity launch, not the main screen, shows the number now belongs to a new
        // account that needs a profile.
        assertEquals(PerfectSexActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
    }
}
