/*
 * Checks that a newly signed-in account lands on the sex choice screen, cannot leave it with back,
 * and marks only the tapped option. It also checks that the screen asks for confirmation that the
 * choice is final, then opens the profile-completion screen with the choice passed as a boolean
 * extra.
 */
package com.calretix.social.ui.activity.PerfectSex;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calretix.social.R;
import com.calretix.social.base.Constant;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.PerfectMsg.PerfectMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PerfectSexActivityTest {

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
    public void newAccountChoosesItsSexOnce() throws Exception {
        Backend.codeLogin("13800000051");
        Activity sex = Host.start(Host.nextStarted(2000));
        assertEquals(PerfectSexActivity.class, sex.getClass());
        // Back must be swallowed here, leaving the screen unfinished.
        sex.onBackPressed();
        assertFalse(sex.isFinishing());

        sex.findViewById(R.id.ll_girl).performClick();
        Host.idleUntil(() -> true, 0);
        // The chosen row is marked by having a background, the other by having none.
        assertNotNull(sex.findViewById(R.id.ll_girl).getBackground());
        assertNull(sex.findViewById(R.id.ll_man).getBackground());

        sex.findViewById(R.id.v_next).performClick();
        Host.idleUntil(() -> true, 0);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) sex).getSupportFragmentManager()
                .findFragmentByTag(Constant.FRAGMENT_TAG.DIALOG_COMM);
        assertEquals("性别选定后不能修改", ((TextView) dialog.getDialog().findViewById(R.id.tv_tip)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        Intent next = Host.nextStarted(2000);
        assertEquals(PerfectMsgActivity.class.getName(), next.getComponent().getClassName());
        // With true as the default, a missing extra would also fail, so "man" must be present and
        // false after picking the girl row.
        assertFalse(next.getBooleanExtra("man", true));
    }
}
