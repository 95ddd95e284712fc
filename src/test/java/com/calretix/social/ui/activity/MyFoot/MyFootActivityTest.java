package com.calretix.social.ui.activity.MyFoot;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFootActivityTest {
    private static final String HER = "13800000041", HIM = "13800000042";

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
    public void visitorsNeedVipOrVerificationThenLikeBackAndOpen() throws Exception {
        User her = signUp(HER, "小红", false);
        Activity foot = route(ARouteConfig.getMyFoot());
        assertTrue(Host.idleUntil(() -> dialog(foot, AuthDialog.class) != null, 2000));
        verify();
        User him = signUp(HIM, "小明", true);
        ARouter.getInstance().build(ARouteConfig.getUserCenter(her.getUser_id())).navigation();
        Activity center = Host.start(started(UserCenterActivity.class.getName()));
        Host.idleUntil(() -> "小红".equals(((TextView) center.findViewById(R.id.tv_name)).getText().toString()), 5000);

        Activity hisFoot = route(ARouteConfig.getMyFoot());
        assertTrue(Host.idleUntil(() -> dialog(hisFoot, VipDialog.class) != null, 2000));
        assertTrue(Host.idleUntil(() -> hisFoot.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));

        UserUtils.saveUser(her); // her session again; the main screen refreshes it, now verified
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_my").navigation();
        Activity main = Host.start(started(MainActivity.class.getName()));
        assertTrue(Host.idleUntil(() -> "3".equals(UserUtils.getUser().getAuth_flag()), 5000));
        main.findViewById(R.id.ll_foot).performClick();
        Activity herFoot = Host.start(started(MyFootActivity.class.getName()));
        RecyclerView list = herFoot.findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertNull(dialog(herFoot, AuthDialog.class));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.iv_like).performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_like_green, 5000));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(UserCenterActivity.class.getName());
        assertEquals(him.getUser_id(), open.getStringExtra("id"));
    }

    /** Her real-person verification, through the app's Api as the verification screens send it. */
    private void verify() throws Exception {
        HashMap<String, Object> photo = new HashMap<>();
        photo.put("picUrl", "http://localhost/face.png");
        boolean[] done = {false, false};
        Api.authToken(RuntimeEnvironment.getApplication(), photo, callback(done, 0));
        Host.idleUntil(() -> done[0], 5000);
        Api.autSuccess(RuntimeEnvironment.getApplication(), new HashMap<>(), callback(done, 1));
        Host.idleUntil(() -> done[1], 5000);
    }

    private static ApiCallback<AuthToken> callback(boolean[] done, int i) {
        return new ApiCallback<AuthToken>() {
            @Override
            public void onSuccess(AuthToken data, HttpEntity<AuthToken> entity) {
                done[i] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        };
    }

    private static Activity route(android.net.Uri uri) throws Exception {
        ARouter.getInstance().build(uri).navigation();
        return Host.start(started(MyFootActivity.class.getName()));
    }

    private static <T> T dialog(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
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
