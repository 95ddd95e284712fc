/*
 * Exercises the settings screen, opened through the router after a sign-up. The first test flips
 * all four switches and checks where each setting lives: push in shared preferences, quiet hours
 * in the IM client's notification manager and the hidden status on the server, while the system
 * switch is not kept across openings. The second test taps each link row, checks which screen
 * starts next, and checks that the logout row opens a dialog.
 */
package com.calretix.social.ui.activity.Set;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.FeedBack.FeedBackActivity;
import com.calretix.social.ui.activity.LogOff.LogOffActivity;
import com.calretix.social.ui.activity.about.AboutActivity;
import com.calretix.social.ui.activity.black.BlackActivity;
import com.calretix.social.ui.activity.setPass.SetPassActivity;
import com.calretix.social.utils.SharedPreUtil;
import com.move.commen.ARouteConfig;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Activity openSet() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getSet()).navigation();
        Activity set = Host.start(Host.nextStarted(3000));
        // A condition that never holds makes the wait last the full second, giving the screen time
        // to load its settings from the server.
        Host.idleUntil(() -> false, 1000);
        return set;
    }

    private static int icon(Activity a, int id) {
        // The shadow of the shown drawable reports the resource id it was built from, so checked
        // and unchecked states compare as drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Host.idleUntil(() -> true, 100);
    }

    private static int quietSpan() throws Exception {
        // A one-slot array lets the callback hand back a result; -1 marks no answer, so an error
        // leaves -1 after a one-second wait.
        int[] span = {-1};
        RongNotificationManager.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String start, int minutes) {
                span[0] = minutes;
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        Host.idleUntil(() -> span[0] >= 0, 1000);
        return span[0];
    }

    @Test
    public void togglesSwitchPushQuietHoursAndHiddenStatusOnTheServer() throws Exception {
        Backend.signUp("13900000001", "小明", true);
        Activity set = openSet();
        for (int id : new int[]{R.id.iv_push, R.id.iv_system, R.id.iv_chat, R.id.iv_gone}) {
            assertEquals(R.drawable.set_check, icon(set, id));
        }

        tap(set, R.id.rl_push);
        tap(set, R.id.rl_system);
        tap(set, R.id.rl_chat);
        tap(set, R.id.rl_gone);
        // The hidden status is saved through a server round trip, so its icon is awaited before
        // anything is checked.
        Host.idleUntil(() -> icon(set, R.id.iv_gone) == R.drawable.set_check_sel, 5000);
        assertTrue(SharedPreUtil.getBoolean("set", "push"));
        // 24 * 60 - 1 is 1439 minutes, a quiet window one minute short of a whole day.
        assertEquals(24 * 60 - 1, quietSpan());
        for (int id : new int[]{R.id.iv_push, R.id.iv_system, R.id.iv_chat, R.id.iv_gone}) {
            assertEquals(R.drawable.set_check_sel, icon(set, id));
        }

        // 再次打开：推送和免打扰保留，隐身从服务器读回，系统通知回到关闭
        Activity again = openSet();
        assertEquals(R.drawable.set_check_sel, icon(again, R.id.iv_push));
        assertEquals(R.drawable.set_check_sel, icon(again, R.id.iv_chat));
        assertEquals(R.drawable.set_check_sel, icon(again, R.id.iv_gone));
        assertEquals(R.drawable.set_check, icon(again, R.id.iv_system));

        tap(again, R.id.rl_chat);
        tap(again, R.id.rl_gone);
        Activity third = openSet();
        // With the chat switch turned off, the quiet window comes back with a span of 0 minutes.
        assertEquals(0, quietSpan());
        assertEquals(R.drawable.set_check, icon(third, R.id.iv_chat));
        assertEquals(R.drawable.set_check, icon(third, R.id.iv_gone));
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        Backend.signUp("13900000002", "小明", true);
        Activity set = openSet();
        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i as the very next activity.
        int[] rows = {R.id.rl_pass, R.id.rl_black, R.id.rl_feedback, R.id.rl_about, R.id.rl_logoff};
        Class<?>[] screens = {SetPassActivity.class, BlackActivity.class, FeedBackActivity.class, AboutActivity.class, LogOffActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(set, rows[i]);
            Intent next = Host.nextStarted(2000);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        tap(set, R.id.rl_logout);
        // Here the logout row only opens a confirm dialog, found by the tag "CommDialog".
        assertNotNull(((FragmentActivity) set).getSupportFragmentManager().findFragmentByTag("CommDialog"));
    }
}
