/*
 * Checks that logging out from settings asks first, then signs the user out, opens the login
 * screen and finishes settings.
 */
package com.calretix.social.ui.activity.Set;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.base.Constant;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetLogoutTest {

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
    public void confirmedLogoutSignsOutAndOpensLogin() throws Exception {
        Backend.signUp("13800000081", "小陈", true);
        ARouter.getInstance().build(ARouteConfig.getSet()).navigation();
        FragmentActivity set = (FragmentActivity) Host.start(Host.nextStarted(2000));
        set.findViewById(R.id.rl_logout).performClick();
        // Lets the click's pending work run so the dialog fragment is attached before it is looked
        // up by tag.
        Host.idleUntil(() -> true, 0);
        DialogFragment dialog = (DialogFragment) set.getSupportFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG.DIALOG_COMM);
        // The tip text tells this dialog apart from other confirm dialogs that share the same tag.
        assertEquals("确定退出当前账号", ((TextView) dialog.getDialog().findViewById(R.id.tv_tip)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        // Sign-out must already be done by the confirm click, with no wait in between.
        assertFalse(UserUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        // Only the finishing flag is checked; the activity need not be destroyed yet.
        assertTrue(set.isFinishing());
    }
}
