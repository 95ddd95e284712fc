package com.calretix.social.ui.activity.look;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Host.idleUntil(() -> false, 1000); // what the test set going ends here, not in the next test
        Backend.stop();
    }

    @Test
    public void listsWhoLookedAndATapToastsAndCloses() throws Exception {
        User her = signUp("13800000051", "小红", false);
        signUp("13800000052", "小明", true);
        ARouter.getInstance().build(ARouteConfig.getUserCenter(her.getUser_id())).navigation();
        Activity center = Host.start(started(UserCenterActivity.class.getName()));
        Host.idleUntil(() -> "小红".equals(((TextView) center.findViewById(R.id.tv_name)).getText().toString()), 5000);
        UserUtils.saveUser(her); // her session again, as her sign-in stored it

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_my").navigation();
        Activity main = Host.start(started(MainActivity.class.getName()));
        main.findViewById(R.id.ll_look).performClick();
        Activity look = Host.start(started(LookActivity.class.getName()));
        RecyclerView list = look.findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小明", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals("认证会员享受更多权益", ShadowToast.getTextOfLatestToast());
        assertTrue(look.isFinishing());
    }

    /** The next screen started of that class (or action), passing over what sign-ins and permission requests started. */
    private static Intent started(String classOrAction) throws Exception {
        for (Intent i; (i = Host.nextStarted(3000)) != null; ) {
            if (classOrAction.equals(i.getAction()) || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** A new account made by Backend.signUp after the one signed in has signed out, as the settings screen does. */
    private static User signUp(String mobile, String name, boolean man) throws Exception {
        UserUtils.Logout();
        return Backend.signUp(mobile, name, man);
    }
}
