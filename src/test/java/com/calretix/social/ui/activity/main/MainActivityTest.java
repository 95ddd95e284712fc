package com.calretix.social.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.customview.TabLayoutView;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.GiftDialog;
import com.calretix.social.ui.fragment.msg.MsgFragment;
import com.calretix.social.ui.fragment.my.MyFragment;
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
public class MainActivityTest {
    private static final String HER = "13800000011", HIM = "13800000012", HER2 = "13800000013";
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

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
    public void tagExtraOpensMessagesWithTheBadgeStartsLocationAndBackAsksAgain() throws Exception {
        User her = signUp(HER, "小红", false);
        signUp(HIM, "小明", true);
        api(Api::likeUser, "ownerId", her.getUser_id());
        UserUtils.saveUser(her); // her session again, as her sign-in stored it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);

        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_smart").navigation();
        Activity main = Host.start(started(MainActivity.class.getName()));
        TabLayoutView tabs = main.findViewById(R.id.tabLayout);
        Host.idleUntil(() -> point(tabs, 2) == View.VISIBLE, 5000);
        assertTrue(Host.idleUntil(() -> point(tabs, 2) == View.VISIBLE, 5000));
        assertEquals(View.GONE, point(tabs, 3));
        assertTrue(shown(main, "tag_smart") instanceof MsgFragment);
        assertEquals(LocactionService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void uriTagDeniedLocationAndStartPromotions() throws Exception {
        signUp(HER2, "小红", false);
        backend.Server.testStartChart("1", "0", "http://localhost/gift.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("calretix://main?tag=tag_my"));
        Activity main = Host.start(intent);
        assertTrue(shown(main, "tag_my") instanceof MyFragment);
        Host.idleUntil(() -> dialog(main, GiftDialog.class) != null, 5000);
        assertTrue(dialog(main, GiftDialog.class) != null);

        Fragment ask = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("RxPermissions");
        ask.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Host.idleUntil(() -> "请开启定位权限后重试".equals(ShadowToast.getTextOfLatestToast()), 2000);
        assertEquals("请开启定位权限后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        backend.Server.testStartChart("1", "1", "");
        api(Api::updataLoc, "city", "郑州市");
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView city = shown(again, "tag_home").getView().findViewById(R.id.tv_city);
        assertTrue(Host.idleUntil(() -> "郑州市".equals(city.getText().toString()), 5000));
        assertTrue(Host.idleUntil(() -> dialog(again, AuthDialog.class) != null, 5000));
        assertNull(dialog(again, GiftDialog.class));
    }

    private interface Call<T> {
        void run(Context context, HashMap<String, Object> params, ApiCallback<T> callback);
    }

    /** One request through the app's Api as the signed-in user, waited for. */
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

    private static int point(TabLayoutView tabs, int index) {
        return tabs.getTabViewByIndex(index).findViewById(R.id.v_tab_point).getVisibility();
    }

    private static Fragment shown(Activity main, String tag) {
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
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
