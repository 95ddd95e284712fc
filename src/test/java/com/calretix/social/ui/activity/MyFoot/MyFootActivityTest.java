/*
 * Robolectric test of the visitors screen and the checks guarding it. A woman opens it unverified
 * and gets AuthDialog, then is verified through two Api calls. A man views her profile, and his
 * own visitors screen shows VipDialog and the empty view. Back in her session the main screen
 * refreshes her auth flag to "3", after which her list shows him without AuthDialog. Liking him
 * turns the icon green, his row opens his UserCenterActivity, and the look-around screen lists him
 * but toasts and finishes on tap. Helpers wrap Api callbacks, routing and fragment lookup.
 */
package com.calretix.social.ui.activity.MyFoot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.activity.look.LookActivity;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFootActivityTest {
    /**
     * The two numbers used to sign up the woman and the man.
     */
    private static final String HER = "13800000041", HIM = "13800000042";

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        // Both location permissions are granted on the application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        Host.idleUntil(() -> false, 1000); // what the test set going ends in this test
        Backend.stop();
    }

    @Test
    public void visitorsNeedVipOrVerificationThenLikeBackOpenAndLookAround() throws Exception {
        User her = Backend.signUp(HER, "小红", false);
        Activity foot = route(ARouteConfig.getMyFoot());
        // She is not verified yet, so her screen must show AuthDialog within 2000 ms.
        assertTrue(Host.idleUntil(() -> dialog(foot, AuthDialog.class) != null, 2000));
        api(Api::authToken, "picUrl", "http://localhost/face.png"); // her verification, as its screens send it
        // After authToken, autSuccess is sent with an empty metaInfo; api waits for each answer
        // before the next step.
        api(Api::autSuccess, "metaInfo", "");
        // Signing him up switches the session to him, so the profile opened below is viewed as
        // him.
        User him = Backend.signUp(HIM, "小明", true);
        ARouter.getInstance().build(ARouteConfig.getUserCenter(her.getUser_id())).navigation();
        // Host.started finds a launched intent by class name, not just the next one.
        Activity center = Host.start(Host.started(UserCenterActivity.class.getName()));
        // Waiting for her name to appear confirms the profile load finished before his visitors
        // screen is opened.
        Host.idleUntil(() -> "小红".equals(((TextView) center.findViewById(R.id.tv_name)).getText().toString()), 5000);

        Activity hisFoot = route(ARouteConfig.getMyFoot());
        // He is neither VIP nor verified, so his screen shows VipDialog, and his list is empty.
        assertTrue(Host.idleUntil(() -> dialog(hisFoot, VipDialog.class) != null, 2000));
        assertTrue(Host.idleUntil(() -> hisFoot.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));

        UserUtils.saveUser(her); // her session again; the main screen refreshes it, now verified
        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_my").navigation();
        Activity main = Host.start(Host.started(MainActivity.class.getName()));
        // The foot screen is opened only after the saved user's auth flag reads "3", so it sees
        // the refreshed state.
        assertTrue(Host.idleUntil(() -> "3".equals(UserUtils.getUser().getAuth_flag()), 5000));
        main.findViewById(R.id.ll_foot).performClick();
        Activity herFoot = Host.start(Host.started(MyFootActivity.class.getName()));
        RecyclerView list = herFoot.findViewById(R.id.rv_list);
        // The row exists only once the list loads, and the assertNull after it shows that no
        // AuthDialog came for the verified user.
        assertTrue(Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertNull(dialog(herFoot, AuthDialog.class));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.iv_like).performClick();
        // The like is confirmed by the drawable resource id of iv_like, read again from the
        // current view holder because the row may be rebound.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_like_green, 5000));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click starts UserCenterActivity with his user id as the "id" extra.
        assertEquals(him.getUser_id(), Host.started(UserCenterActivity.class.getName()).getStringExtra("id"));

        Host.idleUntil(() -> true, 50);
        // A short idle before this tap separates it from the launch just above.
        main.findViewById(R.id.ll_look).performClick(); // 逛一逛 shows the recent visitors too
        Activity look = Host.start(Host.started(LookActivity.class.getName()));
        RecyclerView looked = look.findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> looked.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals("小明", ((TextView) looked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        looked.findViewHolderForAdapterPosition(0).itemView.performClick();
        // On the look-around screen a row tap shows this toast and the screen finishes.
        assertTrue(Host.idleUntil(() -> "认证会员享受更多权益".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertTrue(look.isFinishing());
    }

    /**
     * Matches the shape of Api methods such as authToken and autSuccess, so they can be passed as
     * method references.
     */
    private interface Call<T> {
        void run(Context context, HashMap<String, Object> params, ApiCallback<T> callback);
    }

    /**
     * Sends one key and value and waits up to 5000 ms; success and failure both set done, so the
     * outcome itself is not checked.
     */
    private static <T> void api(Call<T> call, String key, Object value) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        boolean[] done = {false};
        call.run(RuntimeEnvironment.getApplication(), params, new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                done[0] = true;
            }
        });
        Host.idleUntil(() -> done[0], 5000);
    }

    /**
     * Navigates to the Uri, then starts the launched intent for MyFootActivity.
     */
    private static Activity route(android.net.Uri uri) throws Exception {
        ARouter.getInstance().build(uri).navigation();
        return Host.start(Host.started(MyFootActivity.class.getName()));
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null; child fragments are not searched.
     */
    private static <T> T dialog(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

}
